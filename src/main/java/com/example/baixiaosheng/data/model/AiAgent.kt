/*
 * Serializable chat agent profile; when avatar, modelType or systemPrompt are absent, construction
 * and decoding both fall back to the defaults.
 */
package com.example.baixiaosheng.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AiAgent(
    val id: String,
    val name: String,
    val description: String,
    val avatar: String = "🤖",
    val modelType: String = "gpt-3.5-turbo",
    val systemPrompt: String = ""
)
