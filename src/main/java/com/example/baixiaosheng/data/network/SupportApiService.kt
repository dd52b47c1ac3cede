/*
 * Retrofit declarations for support tickets: create one, list the user's own, fetch one by id and
 * reply to one. Each takes the Authorization header value from its caller and returns a Response,
 * so an error status is not thrown, and creation and reply both answer with a SupportTicketDto.
 */
package com.example.baixiaosheng.data.network

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface SupportApiService {
    @POST("api/support/tickets")
    suspend fun createTicket(@Header("Authorization") authorization: String, @Body createSupportTicketRequestDto: CreateSupportTicketRequestDto): Response<SupportTicketDto>

    @GET("api/support/tickets")
    suspend fun getMyTickets(@Header("Authorization") authorization: String): Response<List<SupportTicketDto>>

    @GET("api/support/tickets/{id}")
    suspend fun getTicket(@Header("Authorization") authorization: String, @Path("id") id: Long): Response<SupportTicketDto>

    /**
     * The ticket id goes in the path and the reply text in the JSON body.
     */
    @POST("api/support/tickets/{id}/reply")
    suspend fun replyTicket(@Header("Authorization") authorization: String, @Path("id") id: Long, @Body replySupportTicketRequestDto: ReplySupportTicketRequestDto): Response<SupportTicketDto>
}
