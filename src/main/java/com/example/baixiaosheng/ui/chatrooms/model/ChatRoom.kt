/*
 * Describes a chat room: its category, online and total member counts, emoji icon, optional
 * creator id and last message.
 */
package com.example.baixiaosheng.ui.chatrooms.model

data class ChatRoom(
    val id: String,
    val name: String,
    val description: String,
    val category: ChatRoomCategory,
    val onlineUsers: Int,
    val totalMembers: Int,
    val icon: String = "💬", // Default emoji icon
    val creatorId: String? = null,
    val lastMessage: String = ""
)
