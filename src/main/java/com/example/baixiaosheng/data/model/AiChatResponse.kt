package com.example.baixiaosheng.data.model

import kotlinx.serialization.Serializable

/**
 * Reply of the chat call. No caller reads a field yet; unknown keys are skipped by ApiClient's Json.
 */
@Serializable
class AiChatResponse
