/*
 * Retrofit declarations for the AI calls: listing and reading agents, listing, reading and
 * deleting conversations, and sending a chat message. Every call returns a Response, so an HTTP
 * error status comes back as a non-successful Response instead of being thrown, and none of the
 * calls takes an Authorization header.
 */
package com.example.baixiaosheng.data.network

import com.example.baixiaosheng.data.model.AiAgent
import com.example.baixiaosheng.data.model.AiChatRequest
import com.example.baixiaosheng.data.model.AiChatResponse
import com.example.baixiaosheng.data.model.AiConversation

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AiApi {
    @DELETE("api/ai/conversations/{id}")
    suspend fun deleteConversation(@Path("id") id: String): Response<Unit>

    @GET("api/ai/agents/{id}")
    suspend fun getAgent(@Path("id") id: String): Response<AiAgent>

    @GET("api/ai/agents")
    suspend fun getAgents(): Response<List<AiAgent>>

    @GET("api/ai/conversations/{id}")
    suspend fun getConversation(@Path("id") id: String): Response<AiConversation>

    @GET("api/ai/conversations")
    suspend fun getConversations(): Response<List<AiConversation>>

    @POST("api/ai/chat")
    suspend fun sendMessage(@Body aiChatRequest: AiChatRequest): Response<AiChatResponse>
}
