/*
 * Declares Retrofit suspend endpoints for device sessions: list them, log out every other session,
 * or log out one session by its id. Each call takes the Authorization header value as an explicit
 * argument.
 */
package com.example.baixiaosheng.data.network;

import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface DeviceApi {
    @GET("api/devices")
    Object listDevices(@Header("Authorization") String authorization, Continuation<? super List<DeviceSessionResponseDto>> continuation);

    @POST("api/devices/logout-all-others")
    Object logoutAllOtherDevices(@Header("Authorization") String authorization, Continuation<? super Map<String, Boolean>> continuation);

    /**
     * The sessionId argument fills the {sessionId} segment of the URL path.
     */
    @DELETE("api/devices/{sessionId}")
    Object logoutDevice(@Header("Authorization") String authorization, @Path("sessionId") String sessionId, Continuation<? super Map<String, Boolean>> continuation);
}
