package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

/**
 * 密码重置请求
 */
@Serializable
data class PasswordResetRequest(
    val phone: String,
    val verificationCode: String,
    val newPassword: String,
    val device: ClientDeviceInfo? = null
)
