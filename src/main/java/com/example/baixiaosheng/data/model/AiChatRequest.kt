/*
 * Serializable chat message sent to one agent; conversationId is null when not given.
 */
package com.example.baixiaosheng.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AiChatRequest(
    val agentId: String,
    val message: String,
    val conversationId: String? = null
)
