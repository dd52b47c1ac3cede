/*
 * Retrofit declarations for the signed-in user's own profile (read, update, avatar upload) and for
 * another user's public profile. Each call takes the full Authorization header value from its
 * caller and returns a Response, so error statuses are not thrown.
 */
package com.example.baixiaosheng.data.network

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

interface ProfileApiService {
    @GET("api/profile/me")
    suspend fun getMyProfile(@Header("Authorization") authorization: String): Response<ProfileResponseDto>

    @GET("api/profile/users/{identifier}")
    suspend fun getPublicProfile(@Header("Authorization") authorization: String, @Path("identifier") identifier: String): Response<PublicProfileResponseDto>

    @PUT("api/profile/me")
    suspend fun updateMyProfile(@Header("Authorization") authorization: String, @Body updateProfileRequestDto: UpdateProfileRequestDto): Response<ProfileResponseDto>

    @Multipart
    @POST("api/profile/avatar")
    suspend fun uploadAvatar(@Header("Authorization") authorization: String, @Part multipartPart: MultipartBody.Part): Response<ProfileResponseDto>
}
