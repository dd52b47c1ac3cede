package com.example.baixiaosheng.data.model

import kotlinx.serialization.Serializable

/**
 * One AI conversation as the conversation calls return it. No caller reads a field yet; unknown
 * keys are skipped by ApiClient's Json.
 */
@Serializable
class AiConversation
