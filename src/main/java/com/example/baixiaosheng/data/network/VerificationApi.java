/*
 * Declares Retrofit suspend endpoints to read the verification status or submit a verification
 * request body. Both take the Authorization header value and return a VerificationResponse.
 */
package com.example.baixiaosheng.data.network;

import com.example.baixiaosheng.data.network.dto.SubmitVerificationRequest;
import com.example.baixiaosheng.data.network.dto.VerificationResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface VerificationApi {
    @GET("verification/status")
    Object getVerificationStatus(@Header("Authorization") String authorization, Continuation<? super VerificationResponse> continuation);

    @POST("verification")
    Object submitVerification(@Header("Authorization") String authorization, @Body SubmitVerificationRequest submitVerificationRequest, Continuation<? super VerificationResponse> continuation);
}
