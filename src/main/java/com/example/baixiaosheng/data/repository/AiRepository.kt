/*
 * Wraps the AI API client in suspending calls that each return a Kotlin Result instead of
 * throwing. Every method issues one request and treats a successful status as success. The three
 * fetching methods also require a non-null body. Any other status becomes a failure with a fixed
 * message, and any exception thrown during the call is returned as the failure itself.
 */
package com.example.baixiaosheng.data.repository

import com.example.baixiaosheng.data.model.AiAgent
import com.example.baixiaosheng.data.model.AiChatRequest
import com.example.baixiaosheng.data.model.AiChatResponse
import com.example.baixiaosheng.data.model.AiConversation
import com.example.baixiaosheng.data.network.ApiClient

class AiRepository {
    /**
     * The client is read once per repository instance and shared by all four methods.
     */
    private val api = ApiClient.aiApi

    suspend fun getAgents(): Result<List<AiAgent>> {
        return try {
            val response = api.getAgents()
            val agents = response.body()
            // A successful status with a null body still fails, so callers can rely on a non-null
            // list.
            if (response.isSuccessful && agents != null) {
                Result.success(agents)
            } else {
                Result.failure(Exception("加载 AI 助手失败"))
            }
        } catch (e: Exception) {
            // Network or parsing errors are returned as the failure unchanged, not rethrown.
            Result.failure(e)
        }
    }

    suspend fun getConversations(): Result<List<AiConversation>> {
        return try {
            val response = api.getConversations()
            val conversations = response.body()
            if (response.isSuccessful && conversations != null) {
                Result.success(conversations)
            } else {
                Result.failure(Exception("加载对话失败"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun sendMessage(
        message: String,
        agentId: String,
        conversationId: String? = null
    ): Result<AiChatResponse> {
        return try {
            // The request takes agentId before message, unlike this method's parameter order; a
            // null conversationId is passed through as is.
            val request = AiChatRequest(agentId, message, conversationId)
            val response = api.sendMessage(request)
            val body = response.body()
            if (response.isSuccessful && body != null) {
                Result.success(body)
            } else {
                Result.failure(Exception("AI 响应失败"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun deleteConversation(conversationId: String): Result<Unit> {
        return try {
            val response = api.deleteConversation(conversationId)
            // Only the status is checked and any body is ignored, since success carries Unit.
            if (response.isSuccessful) {
                Result.success(Unit)
            } else {
                Result.failure(Exception("删除失败"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
