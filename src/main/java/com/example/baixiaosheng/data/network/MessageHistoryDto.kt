/*
 * Describes one message record for kotlinx.serialization: sender and receiver, content, read,
 * deletion and recall flags, and optional reply and media details.
 */
package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be missing from decoded input. id, senderId, senderName,
 * receiverId, content, timestamp and isRead have no default, so decoding fails if any of them is
 * missing.
 */
@Serializable
data class MessageHistoryDto(
    val id: Long,
    val senderId: String,
    val senderName: String,
    val senderAvatarUrl: String? = null,
    val receiverId: String,
    val content: String,
    val type: String = "TEXT",
    val status: String = "SENT",
    val timestamp: String,
    val isRead: Boolean,
    val isDeleted: Boolean = false,
    val isRecalled: Boolean = false,
    val recalledAt: String? = null,
    val replyToMessageId: Long? = null,
    val mediaUrl: String? = null,
    val mediaDuration: Int? = null,
    val mediaSize: Long? = null
)
