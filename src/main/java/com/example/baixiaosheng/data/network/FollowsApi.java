/*
 * Declares Retrofit suspend endpoints that follow or unfollow a user and page through that user's
 * followers and following lists. Results come wrapped in ApiResponse. Follow and unfollow share
 * the same path and differ only in POST versus DELETE.
 */
package com.example.baixiaosheng.data.network;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FollowsApi {
    @POST("follow/{userId}")
    Object follow(@Path("userId") String userId, Continuation<? super ApiResponse<Unit>> continuation);

    /**
     * page and pageSize are sent unchanged as query parameters, and no default or range check is
     * applied here.
     */
    @GET("users/{userId}/followers")
    Object getFollowers(@Path("userId") String userId, @Query("page") int page, @Query("pageSize") int pageSize, Continuation<? super ApiResponse<List<FollowDto>>> continuation);

    @GET("users/{userId}/following")
    Object getFollowing(@Path("userId") String userId, @Query("page") int page, @Query("pageSize") int pageSize, Continuation<? super ApiResponse<List<FollowDto>>> continuation);

    @DELETE("follow/{userId}")
    Object unfollow(@Path("userId") String userId, Continuation<? super ApiResponse<Unit>> continuation);
}
