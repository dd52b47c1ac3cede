/*
 * One user search result; publicId or avatarUrl fields missing from JSON decode as null.
 */
package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

@Serializable
data class UserSearchDto(
    val userId: String,
    val publicId: String? = null,
    val username: String,
    val nickname: String,
    val avatarUrl: String? = null
)
