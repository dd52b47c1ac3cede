/*
 * Serializable summary of one partner conversation, with the last message text, its time as a
 * plain string and an unread count.
 */
package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

/**
 * The avatar URL and the three flags have defaults, so decoded JSON may omit them.
 */
@Serializable
data class ConversationDto(
    val partnerId: String,
    val partnerName: String,
    val partnerAvatarUrl: String? = null,
    val lastMessage: String,
    val lastMessageTime: String,
    val unreadCount: Int,
    val isPinned: Boolean = false,
    val isMuted: Boolean = false,
    val isHidden: Boolean = false
)
