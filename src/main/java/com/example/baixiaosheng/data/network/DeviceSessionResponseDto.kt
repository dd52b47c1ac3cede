package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

/**
 * 设备会话响应。
 */
@Serializable
data class DeviceSessionResponseDto(
    val id: String,
    val deviceId: String,
    val deviceName: String,
    val deviceModel: String,
    val osVersion: String,
    val lastActiveAt: String,
    val isCurrent: Boolean,
    val loginIp: String? = null,
    val loginLocation: String? = null
)
