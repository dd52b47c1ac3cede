/*
 * Decoded body of the login, SMS-code login and register calls. token, userId and username are
 * required; the other fields default to null when absent.
 */
package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

@Serializable
data class AuthResponse(
    val token: String,
    val userId: String,
    val publicId: String? = null,
    val username: String,
    val nickname: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val avatarUrl: String? = null
)
