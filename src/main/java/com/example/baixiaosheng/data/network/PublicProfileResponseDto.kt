/*
 * Decoded public profile without phone, email or role; a missing publicId or avatarUrl becomes
 * null.
 */
package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

@Serializable
data class PublicProfileResponseDto(
    val userId: String,
    val publicId: String? = null,
    val username: String,
    val nickname: String,
    val avatarUrl: String? = null,
    val status: String
)
