package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

/**
 * Only username and password are required; every device field defaults to null.
 */
@Serializable
data class LoginRequest(
    val username: String,
    val password: String,
    val verificationCode: String? = null,
    val deviceId: String? = null,
    val deviceName: String? = null,
    val deviceModel: String? = null,
    val osVersion: String? = null
)
