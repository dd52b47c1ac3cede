/*
 * Retrofit declarations for tasks: general listing and lookup, the user's own, accepted, completed
 * and favourite lists, and the actions that change a task. The calls return bodies directly rather
 * than Response, so Retrofit throws on a non-2xx status and callers must catch it. The general
 * listing and lookup calls (all tasks, one by id, by category, by status) send no Authorization
 * header, and every other call takes it.
 */
package com.example.baixiaosheng.data.network

import okhttp3.MultipartBody

import com.example.baixiaosheng.data.network.dto.CreateTaskRequest
import com.example.baixiaosheng.data.network.dto.SubmitTaskProofTextRequest
import com.example.baixiaosheng.data.network.dto.TaskResponse

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface TaskApiService {

    @POST("api/tasks/{id}/accept")
    suspend fun acceptTask(@Path("id") id: Long, @Header("Authorization") authorization: String): TaskResponse

    /**
     * Favouriting and unfavouriting share one path and differ only in method: POST here adds the
     * favourite, and DELETE in removeFavoriteTask removes it.
     */
    @POST("api/tasks/{id}/favorite")
    suspend fun addFavoriteTask(@Path("id") id: Long, @Header("Authorization") authorization: String): TaskResponse

    @POST("api/tasks/{id}/complete")
    suspend fun completeTask(@Path("id") id: Long, @Header("Authorization") authorization: String): TaskResponse

    @POST("api/tasks")
    suspend fun createTask(@Body createTaskRequest: CreateTaskRequest, @Header("Authorization") authorization: String): TaskResponse

    /**
     * Unit return: the response body is ignored, while an error status still throws.
     */
    @DELETE("api/tasks/{id}")
    suspend fun deleteTask(@Path("id") id: Long, @Header("Authorization") authorization: String): Unit

    @GET("api/tasks")
    suspend fun getAllTasks(): List<TaskResponse>

    @GET("api/tasks/favorites")
    suspend fun getFavoriteTasks(@Header("Authorization") authorization: String): List<TaskResponse>

    @GET("api/tasks/my/accepted")
    suspend fun getMyAcceptedTasks(@Header("Authorization") authorization: String): List<TaskResponse>

    @GET("api/tasks/my/completed")
    suspend fun getMyCompletedTasks(@Header("Authorization") authorization: String): List<TaskResponse>

    @GET("api/tasks/my")
    suspend fun getMyTasks(@Header("Authorization") authorization: String): List<TaskResponse>

    @GET("api/tasks/{id}")
    suspend fun getTaskById(@Path("id") id: Long): TaskResponse

    /**
     * Retrofit URL-encodes the category, and the status below, into the path.
     */
    @GET("api/tasks/category/{category}")
    suspend fun getTasksByCategory(@Path("category") category: String): List<TaskResponse>

    @GET("api/tasks/status/{status}")
    suspend fun getTasksByStatus(@Path("status") status: String): List<TaskResponse>

    @DELETE("api/tasks/{id}/favorite")
    suspend fun removeFavoriteTask(@Path("id") id: Long, @Header("Authorization") authorization: String): Unit

    /**
     * Sends the proof as text in a JSON body; uploadTaskProof sends a file part instead.
     */
    @POST("api/tasks/{id}/proofs/text")
    suspend fun submitTaskProofText(@Path("id") id: Long, @Header("Authorization") authorization: String, @Body submitTaskProofTextRequest: SubmitTaskProofTextRequest): TaskResponse

    @Multipart
    @POST("api/tasks/{id}/proofs")
    suspend fun uploadTaskProof(@Path("id") id: Long, @Header("Authorization") authorization: String, @Part multipartPart: MultipartBody.Part): TaskResponse
}
