package com.example.baixiaosheng.data.network.dto

import kotlinx.serialization.Serializable

/**
 * A task's author, assignee or completer; nickname may be absent and then the username is shown.
 */
@Serializable
data class UserResponse(
    val id: String,
    val username: String,
    val nickname: String? = null
)
