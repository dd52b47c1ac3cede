/*
 * Wraps profile endpoints: a dedicated Retrofit instance uses RetrofitClient's base URL and OkHttp
 * client with a lenient JSON converter, and each call turns the bare token into a Bearer header
 * before delegating to ProfileApiService. Raw Retrofit Responses are returned, so callers must
 * check status and body themselves.
 */
package com.example.baixiaosheng.data.network

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory

import kotlinx.serialization.json.Json

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.Retrofit

// ═══ Profile 业务层 ═══

object ProfileApi {
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(RetrofitClient.BASE_URL)
        .client(RetrofitClient.createBaseOkHttpClient())
        .addConverterFactory(
            Json {
                // Extra fields in server JSON are skipped rather than failing decoding.
                ignoreUnknownKeys = true
                isLenient = true
            }.asConverterFactory("application/json".toMediaType())
        )
        .build()

    /**
     * The service proxy is built on first use, not when the object initialises.
     */
    private val api: ProfileApiService by lazy {
        createApi()
    }

    private fun createApi(): ProfileApiService {
        return retrofit.create(ProfileApiService::class.java)
    }

    suspend fun getMyProfile(token: String): Response<ProfileResponseDto> {
        // Callers pass the token without the "Bearer " prefix; adding it again would double it.
        return api.getMyProfile("Bearer $token")
    }

    suspend fun updateMyProfile(
        token: String,
        nickname: String,
        publicId: String?,
        phone: String?,
        email: String?,
    ): Response<ProfileResponseDto> {
        return api.updateMyProfile(
            "Bearer $token",
            UpdateProfileRequestDto(
                nickname, publicId, phone, email
            )
        )
    }

    suspend fun getPublicProfile(token: String, userId: String): Response<PublicProfileResponseDto> {
        return api.getPublicProfile("Bearer $token", userId)
    }

    suspend fun uploadAvatar(token: String, avatar: MultipartBody.Part): Response<ProfileResponseDto> {
        return api.uploadAvatar("Bearer $token", avatar)
    }
}
