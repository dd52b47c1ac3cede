/*
 * Declares Retrofit suspend endpoints for posts: create and delete a post, like and unlike one,
 * and page through the following and recommended feeds. Every result comes wrapped in ApiResponse,
 * with Unit where the call returns no data.
 */
package com.example.baixiaosheng.data.network;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PostsApi {
    @POST("posts")
    Object createPost(@Body CreatePostRequest createPostRequest, Continuation<? super ApiResponse<PostDto>> continuation);

    @DELETE("posts/{postId}")
    Object deletePost(@Path("postId") String postId, Continuation<? super ApiResponse<Unit>> continuation);

    /**
     * Both feed calls take page and pageSize as query parameters and return one page as a list of
     * PostDto.
     */
    @GET("feed/following")
    Object getFollowingFeed(@Query("page") int page, @Query("pageSize") int pageSize, Continuation<? super ApiResponse<List<PostDto>>> continuation);

    @GET("feed/recommend")
    Object getRecommendFeed(@Query("page") int page, @Query("pageSize") int pageSize, Continuation<? super ApiResponse<List<PostDto>>> continuation);

    /**
     * Like and unlike are separate POST paths, not POST and DELETE on one path as follows use.
     */
    @POST("posts/{postId}/like")
    Object like(@Path("postId") String postId, Continuation<? super ApiResponse<Unit>> continuation);

    @POST("posts/{postId}/unlike")
    Object unlike(@Path("postId") String postId, Continuation<? super ApiResponse<Unit>> continuation);
}
