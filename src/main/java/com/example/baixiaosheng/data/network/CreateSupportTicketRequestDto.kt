/*
 * Serializable request body carrying a support ticket's subject and content, both required.
 */
package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

@Serializable
data class CreateSupportTicketRequestDto(
    val subject: String,
    val content: String
)
