/*
 * Request body for a support ticket reply, serialized with only a content field.
 */
package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

@Serializable
data class ReplySupportTicketRequestDto(
    val content: String
)
