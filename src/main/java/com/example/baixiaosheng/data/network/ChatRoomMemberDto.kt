/*
 * Carries one chat room member through kotlinx.serialization; only publicId and avatarUrl may be
 * absent, and they then decode as null.
 */
package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

@Serializable
data class ChatRoomMemberDto(
    val userId: String,
    val publicId: String? = null,
    val username: String,
    val nickname: String,
    val avatarUrl: String? = null,
    val role: String,
    val isOwner: Boolean
)
