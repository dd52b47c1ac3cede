package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

/**
 * 发送注册短信验证码响应 DTO
 */
@Serializable
data class SendRegisterSmsCodeResponse(
    val message: String,
    val expiresInSeconds: Long,
    val cooldownSeconds: Long,
    val debugCode: String? = null // 可选的调试验证码
)
