/*
 * Holds one AI chat message for kotlinx.serialization, along with its per-message translation
 * state: the result, whether it is in progress, whether it is shown, and any error.
 */
package com.example.baixiaosheng.data.model

import kotlinx.serialization.Serializable

/**
 * Only role and content are required; timestamp defaults to the construction time in epoch
 * milliseconds.
 */
@Serializable
data class AiMessage(
    val id: String = "",
    val conversationId: String = "", // 对话ID
    val role: MessageRole,
    val content: String,
    val timestamp: Long = System.currentTimeMillis(),
    val translatedText: String? = null,           // 翻译结果文本
    val isTranslating: Boolean = false,           // 是否正在翻译中
    val showTranslation: Boolean = false,         // 是否显示翻译内容
    val translationError: String? = null          // 翻译错误信息
)
