package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

/**
 * Only account and password are required; every device field defaults to null.
 */
@Serializable
data class LoginRequest(
    val account: String,
    val password: String,
    val captcha: String? = null,
    val deviceId: String? = null,
    val deviceName: String? = null,
    val deviceModel: String? = null,
    val osVersion: String? = null
)
