/*
 * Creates, lists, reads and replies to support tickets through a Retrofit-generated
 * SupportApiService, turning each caller-supplied token into a Bearer header. Retrofit uses
 * RetrofitClient's base URL and base OkHttp client. Each call returns the raw Response, so callers
 * check the status and body themselves.
 */
package com.example.baixiaosheng.data.network

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Response
import retrofit2.Retrofit

/**
 * 意见反馈 API 客户端。
 * token 通过参数传入。
 */
object SupportApi {

    /**
     * Lazy, so the service is built on first use, after retrofit below is set; an eager
     * initializer would run first in declaration order and find retrofit still null.
     */
    private val api: SupportApiService by lazy { createApiService() }

    private val retrofit: Retrofit = run {
        // Unknown response fields are skipped instead of failing decoding, and lenient parsing
        // accepts loosely formatted JSON.
        val json = Json {
            ignoreUnknownKeys = true
            isLenient = true
        }
        Retrofit.Builder()
            .baseUrl(RetrofitClient.BASE_URL)
            .client(RetrofitClient.createBaseOkHttpClient())
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
    }

    private fun createApiService(): SupportApiService {
        return retrofit.create(SupportApiService::class.java)
    }

    suspend fun createTicket(token: String?, subject: String, content: String): Response<SupportTicketDto> =
        api.createTicket("Bearer $token", CreateSupportTicketRequestDto(subject, content))

    suspend fun getMyTickets(token: String?): Response<List<SupportTicketDto>> =
        api.getMyTickets("Bearer $token")

    suspend fun getTicket(token: String?, id: Long): Response<SupportTicketDto> =
        api.getTicket("Bearer $token", id)

    suspend fun replyTicket(token: String?, id: Long, content: String): Response<SupportTicketDto> =
        api.replyTicket("Bearer $token", id, ReplySupportTicketRequestDto(content))
}
