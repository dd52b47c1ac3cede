/*
 * Holds a decoded profile response through kotlinx.serialization; publicId, phone, email and
 * avatarUrl default to null when absent, and the other fields are required.
 */
package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

@Serializable
data class ProfileResponseDto(
    val userId: String,
    val publicId: String? = null,
    val username: String,
    val nickname: String,
    val phone: String? = null,
    val email: String? = null,
    val avatarUrl: String? = null,
    val role: String,
    val status: String
)
