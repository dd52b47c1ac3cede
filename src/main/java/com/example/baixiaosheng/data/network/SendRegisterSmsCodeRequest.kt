package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

/**
 * 发送注册短信验证码请求 DTO
 */
@Serializable
data class SendRegisterSmsCodeRequest(
    val phone: String,
    val device: ClientDeviceInfo? = null
)
