/*
 * Retrofit interface whose suspend functions call the messaging, user-search and chat-room HTTP
 * endpoints; Retrofit generates the implementation at runtime. The paths have no leading slash, so
 * they resolve against the base URL the Retrofit instance is built with. Only some calls take an
 * Authorization header, and the caller passes the full header value. Most calls return the decoded
 * body directly, so a non-2xx status throws an HttpException; updateConversationSettings instead
 * returns the status to the caller.
 */
package com.example.baixiaosheng.data.network

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface MessageApi {
    @GET("api/messages/conversations/{userId}")
    suspend fun getConversations(
        @Path("userId") userId: String
    ): List<ConversationDto>

    /**
     * Both user ids are placed into the path in the order they are passed.
     */
    @GET("api/messages/history/{userId1}/{userId2}")
    suspend fun getHistory(
        @Path("userId1") userId1: String,
        @Path("userId2") userId2: String
    ): List<MessageHistoryDto>

    @POST("api/messages/mark-read")
    suspend fun markRead(
        @Body request: MarkReadRequestDto
    ): SuccessResponseDto

    /**
     * The acting user goes in the query string and the message to recall goes in the JSON body.
     */
    @POST("api/messages/recall")
    suspend fun recallMessage(
        @Query("userId") userId: String,
        @Body request: RecallMessageRequestDto
    ): SuccessResponseDto

    @POST("api/messages/delete")
    suspend fun deleteMessages(
        @Query("userId") userId: String,
        @Body request: DeleteMessageRequestDto
    ): SuccessResponseDto

    @GET("api/profile/search")
    suspend fun searchUsers(
        @Header("Authorization") authToken: String,
        @Query("q") query: String
    ): List<UserSearchDto>

    /**
     * When the caller omits lang, Retrofit still sends lang=zh, because the Kotlin default is
     * filled in before the call.
     */
    @GET("api/chatrooms")
    suspend fun getChatRooms(
        @Query("lang") lang: String = "zh"
    ): List<ChatRoomDto>

    @GET("api/chatrooms/{chatRoomId}")
    suspend fun getChatRoom(
        @Path("chatRoomId") id: String,
        @Query("lang") lang: String = "zh"
    ): ChatRoomDto

    @POST("api/chatrooms")
    suspend fun createChatRoom(
        @Header("Authorization") authToken: String,
        @Body request: CreateChatRoomRequestDto
    ): ChatRoomDto

    @DELETE("api/chatrooms/{chatRoomId}")
    suspend fun deleteChatRoom(
        @Header("Authorization") authToken: String,
        @Path("chatRoomId") id: String
    ): ChatRoomDto

    /**
     * Wrapping the result in Response means a non-2xx status comes back as a value instead of an
     * exception, and body() can then be null.
     */
    @PUT("api/messages/conversations/settings")
    suspend fun updateConversationSettings(
        @Header("Authorization") authToken: String,
        @Body request: UpdateConversationSettingsRequestDto
    ): Response<ConversationDto>

    @GET("api/chatrooms/{chatRoomId}/messages")
    suspend fun getChatRoomMessages(
        @Path("chatRoomId") chatRoomId: String
    ): List<ChatRoomMessageDto>

    @GET("api/chatrooms/{chatRoomId}/members")
    suspend fun getChatRoomMembers(
        @Header("Authorization") authToken: String,
        @Path("chatRoomId") chatRoomId: String
    ): List<ChatRoomMemberDto>
}
