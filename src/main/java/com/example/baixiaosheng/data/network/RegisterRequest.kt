package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

/**
 * Registration with an SMS code; every device field defaults to null.
 */
@Serializable
data class RegisterRequest(
    val username: String,
    val password: String,
    val phone: String,
    val smsCode: String,
    val nickname: String,
    val deviceId: String? = null,
    val deviceName: String? = null,
    val deviceModel: String? = null,
    val osVersion: String? = null
)
