/*
 * Serializable data class holding one chat room's description, icon, visibility, online and member
 * counts, and optional creator.
 */
package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

/**
 * Since isPublic defaults to true and creatorId to null, decoding succeeds when input omits either
 * key.
 */
@Serializable
data class ChatRoomDto(
    val id: String,
    val name: String,
    val description: String,
    val category: String,
    val icon: String,
    val isPublic: Boolean = true,
    val onlineUsers: Int,
    val totalMembers: Int,
    val creatorId: String? = null
)
