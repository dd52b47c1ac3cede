/*
 * Declares one Retrofit suspend endpoint that sends an upload request body to media/presign and
 * returns the presign response wrapped in ApiResponse.
 */
package com.example.baixiaosheng.data.network;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MediaApi {
    @POST("media/presign")
    Object presignUpload(@Body PresignUploadRequest presignUploadRequest, Continuation<? super ApiResponse<PresignUploadResponse>> continuation);
}
