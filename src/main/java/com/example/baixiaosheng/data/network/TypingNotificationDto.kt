package com.example.baixiaosheng.data.network

/**
 * 对方正在输入提示
 */
data class TypingNotificationDto(
    val userId: String,
    val partnerId: String,
    val isTyping: Boolean
)
