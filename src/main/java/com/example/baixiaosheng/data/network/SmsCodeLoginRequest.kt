package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

// 短信验证码登录请求
@Serializable
data class SmsCodeLoginRequest(
    val phone: String,
    val verificationCode: String,
    val deviceId: String? = null,
    val deviceName: String? = null,
    val deviceModel: String? = null,
    val osVersion: String? = null,
    val device: ClientDeviceInfo? = null
)
