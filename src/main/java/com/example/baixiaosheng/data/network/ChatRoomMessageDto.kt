/*
 * Carries one chat room message through kotlinx.serialization; timestamp and messageType stay raw
 * strings, and only senderAvatarUrl may be absent.
 */
package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

@Serializable
data class ChatRoomMessageDto(
    val id: Long,
    val chatRoomId: String,
    val senderId: String,
    val senderName: String,
    val senderAvatarUrl: String? = null,
    val content: String,
    val timestamp: String,
    val messageType: String
)
