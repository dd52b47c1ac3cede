/*
 * Carries chat-room creation fields as a kotlinx-serializable value; lang defaults to null when
 * not given.
 */
package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

@Serializable
data class CreateChatRoomRequestDto(
    val name: String,
    val description: String,
    val category: String,
    val icon: String,
    val isPublic: Boolean,
    val lang: String? = null
)
