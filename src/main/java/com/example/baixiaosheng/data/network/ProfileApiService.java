package com.example.baixiaosheng.data.network;

import multipart.MultipartPart;

import coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * Results are wrapped in Response, so failed statuses come back without throwing. The
 * Authorization string is sent as given.
 */
public interface ProfileApiService {
    @GET("api/profile/me")
    Object getMyProfile(@Header("Authorization") String authorization, Continuation<? super Response<ProfileResponseDto>> continuation);

    /**
     * The identifier is URL-encoded into the path, so slashes in it cannot add path segments.
     */
    @GET("api/profile/users/{identifier}")
    Object getPublicProfile(@Header("Authorization") String authorization, @Path("identifier") String identifier, Continuation<? super Response<PublicProfileResponseDto>> continuation);

    @PUT("api/profile/me")
    Object updateMyProfile(@Header("Authorization") String authorization, @Body UpdateProfileRequestDto updateProfileRequestDto, Continuation<? super Response<ProfileResponseDto>> continuation);

    @Multipart
    @POST("api/profile/avatar")
    Object uploadAvatar(@Header("Authorization") String authorization, @Part MultipartPart multipartPart, Continuation<? super Response<ProfileResponseDto>> continuation);
}
