/*
 * Declares Retrofit suspend endpoints for the user account: fetch the profile, request account
 * deletion, check the deletion status, or cancel a pending deletion. Each takes the Authorization
 * header value explicitly.
 */
package com.example.baixiaosheng.data.network;

import com.example.baixiaosheng.data.network.dto.DeleteAccountRequest;
import com.example.baixiaosheng.data.network.dto.MessageResponse;

import kotlin.coroutines.Continuation;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface UserApi {
    @POST("user/cancel-delete")
    Object cancelDeleteAccount(@Header("Authorization") String authorization, Continuation<? super MessageResponse> continuation);

    /**
     * The deletion status comes back as an untyped map from string keys to values, so callers must
     * read and cast the fields themselves.
     */
    @GET("user/delete-status")
    Object getDeleteStatus(@Header("Authorization") String authorization, Continuation<? super Map<String, ? extends Object>> continuation);

    @GET("user/profile")
    Object getUserProfile(@Header("Authorization") String authorization, Continuation<? super ProfileResponseDto> continuation);

    @POST("user/delete-account")
    Object requestDeleteAccount(@Header("Authorization") String authorization, @Body DeleteAccountRequest deleteAccountRequest, Continuation<? super MessageResponse> continuation);
}
