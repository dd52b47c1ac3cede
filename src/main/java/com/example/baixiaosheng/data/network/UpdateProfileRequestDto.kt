/*
 * Serializable profile-update request body; nickname is required, while public id, phone and email
 * default to null.
 */
package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

@Serializable
data class UpdateProfileRequestDto(
    val nickname: String,
    val publicId: String? = null,
    val phone: String? = null,
    val email: String? = null
)
