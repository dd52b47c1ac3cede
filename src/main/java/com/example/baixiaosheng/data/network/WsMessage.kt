/*
 * Holds one chat message as an immutable value: sender and receiver, content, type, status, a
 * timestamp kept as text, and read, deleted and recall flags.
 */
package com.example.baixiaosheng.data.network

data class WsMessage(
    val id: Long,
    val senderId: String,
    val senderName: String,
    val senderAvatarUrl: String?,
    val receiverId: String,
    val content: String,
    val type: String,
    val status: String,
    val timestamp: String,
    val isRead: Boolean,
    val isDeleted: Boolean,
    val isRecalled: Boolean,
    val recalledAt: String?
)
