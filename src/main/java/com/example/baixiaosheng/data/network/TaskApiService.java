package com.example.baixiaosheng.data.network;

import multipart.MultipartPart;

import core.UnitValue;

import com.example.baixiaosheng.data.network.dto.CreateTaskRequest;
import com.example.baixiaosheng.data.network.dto.SubmitTaskProofTextRequest;
import com.example.baixiaosheng.data.network.dto.TaskResponse;

import coroutines.Continuation;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * Results are plain bodies, so a non-2xx reply throws. getAllTasks, getTaskById,
 * getTasksByCategory and getTasksByStatus take no Authorization parameter, so they send no token
 * from here.
 */
public interface TaskApiService {

    @POST("api/tasks/{id}/accept")
    Object acceptTask(@Path("id") long id, @Header("Authorization") String authorization, Continuation<? super TaskResponse> continuation);

    @POST("api/tasks/{id}/favorite")
    Object addFavoriteTask(@Path("id") long id, @Header("Authorization") String authorization, Continuation<? super TaskResponse> continuation);

    @POST("api/tasks/{id}/complete")
    Object completeTask(@Path("id") long id, @Header("Authorization") String authorization, Continuation<? super TaskResponse> continuation);

    @POST("api/tasks")
    Object createTask(@Body CreateTaskRequest createTaskRequest, @Header("Authorization") String authorization, Continuation<? super TaskResponse> continuation);

    /**
     * The body is ignored. Success means the call returned without an exception.
     */
    @DELETE("api/tasks/{id}")
    Object deleteTask(@Path("id") long id, @Header("Authorization") String authorization, Continuation<? super UnitValue> continuation);

    @GET("api/tasks")
    Object getAllTasks(Continuation<? super List<TaskResponse>> continuation);

    @GET("api/tasks/favorites")
    Object getFavoriteTasks(@Header("Authorization") String authorization, Continuation<? super List<TaskResponse>> continuation);

    @GET("api/tasks/my/accepted")
    Object getMyAcceptedTasks(@Header("Authorization") String authorization, Continuation<? super List<TaskResponse>> continuation);

    @GET("api/tasks/my/completed")
    Object getMyCompletedTasks(@Header("Authorization") String authorization, Continuation<? super List<TaskResponse>> continuation);

    /**
     * The literal segments my, my/accepted, my/completed and favorites share the prefix with {id}.
     * Because id is a long, it can never produce those words.
     */
    @GET("api/tasks/my")
    Object getMyTasks(@Header("Authorization") String authorization, Continuation<? super List<TaskResponse>> continuation);

    @GET("api/tasks/{id}")
    Object getTaskById(@Path("id") long id, Continuation<? super TaskResponse> continuation);

    /**
     * category is a free string, URL-encoded into the path. It is not checked against any fixed
     * set here.
     */
    @GET("api/tasks/category/{category}")
    Object getTasksByCategory(@Path("category") String category, Continuation<? super List<TaskResponse>> continuation);

    /**
     * status is passed as a plain string rather than an enum, so callers must send exactly the
     * server's spelling.
     */
    @GET("api/tasks/status/{status}")
    Object getTasksByStatus(@Path("status") String status, Continuation<? super List<TaskResponse>> continuation);

    /**
     * Like deleteTask, the body is ignored and only an exception signals failure.
     */
    @DELETE("api/tasks/{id}/favorite")
    Object removeFavoriteTask(@Path("id") long id, @Header("Authorization") String authorization, Continuation<? super UnitValue> continuation);

    @POST("api/tasks/{id}/proofs/text")
    Object submitTaskProofText(@Path("id") long id, @Header("Authorization") String authorization, @Body SubmitTaskProofTextRequest submitTaskProofTextRequest, Continuation<? super TaskResponse> continuation);

    /**
     * The unnamed part must be a complete multipart part with its own name. The task id stays in
     * the path.
     */
    @Multipart
    @POST("api/tasks/{id}/proofs")
    Object uploadTaskProof(@Path("id") long id, @Header("Authorization") String authorization, @Part MultipartPart multipartPart, Continuation<? super TaskResponse> continuation);
}
