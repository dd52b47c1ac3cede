/*
 * Wraps the task HTTP API in suspend functions that run on the IO dispatcher and report outcomes
 * as Result values instead of throwing. Each method optionally builds a bearer header, calls
 * apiService, maps the returned TaskResponse objects into Task through toTask, and passes any
 * caught exception through toRepositoryException so HTTP failures carry the backend's own error
 * text. The json parser is used only to read error bodies into ApiErrorPayload.
 */
package com.example.baixiaosheng.data.repository

import com.example.baixiaosheng.data.Task
import com.example.baixiaosheng.data.TaskProof
import com.example.baixiaosheng.data.User
import com.example.baixiaosheng.data.network.RetrofitClient
import com.example.baixiaosheng.data.network.TaskApiService
import com.example.baixiaosheng.data.network.dto.CreateTaskRequest
import com.example.baixiaosheng.data.network.dto.SubmitTaskProofTextRequest
import com.example.baixiaosheng.data.network.dto.TaskResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import retrofit2.HttpException

/**
 * Task Repository
 *
 * Handles task API communication using the configured RetrofitClient instance.
 */
class TaskRepository {

    /**
     * Read once when the repository is constructed; every method below goes through this service.
     */
    internal val apiService = RetrofitClient.taskApiService
    /**
     * Lenient settings let error bodies that carry other fields still decode, with absent keys
     * left null.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
    }

    /**
     * Any exception from the call or from mapping becomes a failed Result rather than propagating.
     */
    suspend fun getAllTasks(): Result<List<Task>> = withContext(Dispatchers.IO) {
        try {
            val response = apiService.getAllTasks()
            val tasks = response.map { it.toTask() }
            Result.success(tasks)
        } catch (e: Exception) {
            Result.failure(e.toRepositoryException())
        }
    }

    /**
     * Filtering happens on the client after fetching every task: both sides are trimmed and
     * lowercased, so " Study " matches "study". No match gives a successful empty list.
     */
    suspend fun getTasksByCategory(category: String): Result<List<Task>> = withContext(Dispatchers.IO) {
        try {
            val response = apiService.getAllTasks()
            val filteredTasks = response
                .filter { it.category.trim().lowercase() == category.trim().lowercase() }
                .map { it.toTask() }
            Result.success(filteredTasks)
        } catch (e: Exception) {
            Result.failure(e.toRepositoryException())
        }
    }

    suspend fun getTaskById(id: Long): Result<Task> = withContext(Dispatchers.IO) {
        try {
            val response = apiService.getTaskById(id)
            Result.success(response.toTask())
        } catch (e: Exception) {
            Result.failure(e.toRepositoryException())
        }
    }

    suspend fun getMyTasks(token: String): Result<List<Task>> = withContext(Dispatchers.IO) {
        try {
            // The prefix is added unconditionally here, so the token must be passed without it;
            // asBearerToken is not used.
            val authToken = "Bearer $token"
            val response = apiService.getMyTasks(authToken)
            val tasks = response.map { it.toTask() }
            Result.success(tasks)
        } catch (e: Exception) {
            Result.failure(e.toRepositoryException())
        }
    }

    /**
     * Same precondition as getMyTasks: the caller passes the bare token.
     */
    suspend fun getMyCompletedTasks(token: String): Result<List<Task>> = withContext(Dispatchers.IO) {
        try {
            val authToken = "Bearer $token"
            val response = apiService.getMyCompletedTasks(authToken)
            val tasks = response.map { it.toTask() }
            Result.success(tasks)
        } catch (e: Exception) {
            Result.failure(e.toRepositoryException())
        }
    }

    /**
     * Same precondition as getMyTasks: the caller passes the bare token.
     */
    suspend fun getMyAcceptedTasks(token: String): Result<List<Task>> = withContext(Dispatchers.IO) {
        try {
            val authToken = "Bearer $token"
            val response = apiService.getMyAcceptedTasks(authToken)
            val tasks = response.map { it.toTask() }
            Result.success(tasks)
        } catch (e: Exception) {
            Result.failure(e.toRepositoryException())
        }
    }

    /**
     * asBearerToken accepts the token with or without its prefix.
     */
    suspend fun getFavoriteTasks(token: String): Result<List<Task>> = withContext(Dispatchers.IO) {
        try {
            val response = apiService.getFavoriteTasks(token.asBearerToken())
            Result.success(response.map { it.toTask() })
        } catch (e: Exception) {
            Result.failure(e.toRepositoryException())
        }
    }

    suspend fun addFavoriteTask(taskId: Long, token: String): Result<Task> = withContext(Dispatchers.IO) {
        try {
            val response = apiService.addFavoriteTask(taskId, token.asBearerToken())
            Result.success(response.toTask())
        } catch (e: Exception) {
            Result.failure(e.toRepositoryException())
        }
    }

    /**
     * Success carries Unit; whatever the service returns is not inspected.
     */
    suspend fun removeFavoriteTask(taskId: Long, token: String): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            apiService.removeFavoriteTask(taskId, token.asBearerToken())
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e.toRepositoryException())
        }
    }

    suspend fun createTask(request: CreateTaskRequest, token: String): Result<Task> = withContext(Dispatchers.IO) {
        try {
            val authToken = token.asBearerToken()
            val response = apiService.createTask(request, authToken)
            Result.success(response.toTask())
        } catch (e: Exception) {
            Result.failure(e.toRepositoryException())
        }
    }

    suspend fun acceptTask(id: Long, token: String): Result<Task> = withContext(Dispatchers.IO) {
        try {
            val authToken = token.asBearerToken()
            val response = apiService.acceptTask(id, authToken)
            Result.success(response.toTask())
        } catch (e: Exception) {
            Result.failure(e.toRepositoryException())
        }
    }

    suspend fun uploadTaskProof(
        id: Long,
        token: String,
        fileName: String,
        contentType: String,
        bytes: ByteArray
    ): Result<Task> = withContext(Dispatchers.IO) {
        try {
            // Prefix added unconditionally, so the bare token is expected.
            val authToken = "Bearer $token"
            // An unparseable contentType gives a null media type, so the part is sent without a
            // declared type.
            val requestBody = okhttp3.RequestBody.create(
                contentType.toMediaTypeOrNull(),
                bytes
            )
            // The server receives the bytes under the form field "file", with fileName as the
            // part's file name.
            val multipart = okhttp3.MultipartBody.Part.createFormData(
                "file",
                fileName,
                requestBody
            )
            val response = apiService.uploadTaskProof(id, authToken, multipart)
            Result.success(response.toTask())
        } catch (e: Exception) {
            Result.failure(e.toRepositoryException())
        }
    }

    suspend fun submitTaskProofText(id: Long, token: String, content: String): Result<Task> = withContext(Dispatchers.IO) {
        try {
            val authToken = token.asBearerToken()
            // Text proofs go as a request body object rather than multipart.
            val response = apiService.submitTaskProofText(id, authToken, SubmitTaskProofTextRequest(content))
            Result.success(response.toTask())
        } catch (e: Exception) {
            Result.failure(e.toRepositoryException())
        }
    }

    suspend fun completeTask(id: Long, token: String): Result<Task> = withContext(Dispatchers.IO) {
        try {
            val authToken = token.asBearerToken()
            val response = apiService.completeTask(id, authToken)
            Result.success(response.toTask())
        } catch (e: Exception) {
            Result.failure(e.toRepositoryException())
        }
    }

    suspend fun deleteTask(id: Long, token: String): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            apiService.deleteTask(id, token.asBearerToken())
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e.toRepositoryException())
        }
    }

    /**
     * Author name prefers a non-blank nickname and otherwise uses username; avatar is always 0.
     * Assignee and completer names fall back only when nickname is null, so a nickname of "" gives
     * "" there but the username for the author.
     */
    internal fun TaskResponse.toTask(): Task {
        return Task(
            id = id,
            title = title,
            description = description,
            reward = reward,
            type = type,
            author = User(
                name = author.nickname?.takeIf { it.isNotBlank() } ?: author.username,
                avatar = 0
            ),
            category = category,
            location = location,
            deadline = deadline,
            contactInfo = contactInfo,
            authorId = author.id,
            assigneeId = assignee?.id,
            assigneeName = assignee?.nickname ?: assignee?.username,
            completedById = completedBy?.id,
            completedByName = completedBy?.nickname ?: completedBy?.username,
            status = status,
            acceptedAt = acceptedAt,
            completedAt = completedAt,
            proofs = proofs.map {
                // Each proof is copied field by field into the domain type.
                TaskProof(
                    id = it.id,
                    fileName = it.fileName,
                    contentType = it.contentType,
                    fileSize = it.fileSize,
                    uploadedBy = it.uploadedBy,
                    uploadedByName = it.uploadedByName,
                    createdAt = it.createdAt,
                    fileUrl = it.fileUrl,
                    textContent = it.textContent
                )
            },
            createdAt = createdAt,
            updatedAt = updatedAt
        )
    }

    /**
     * Example: "abc" becomes "Bearer abc", while "Bearer abc" is returned unchanged. The check is
     * case-sensitive, so "bearer abc" becomes "Bearer bearer abc".
     */
    internal fun String.asBearerToken(): String {
        return if (startsWith("Bearer ")) this else "Bearer $this"
    }

    /**
     * Non-HTTP exceptions are returned as they are. For HTTP errors the result is an
     * IllegalStateException whose message comes from the backend when possible, keeping the
     * original exception as its cause.
     */
    internal fun Exception.toRepositoryException(): Exception {
        if (this !is HttpException) return this

        // Reading the error body may fail; runCatching turns that into null, and a blank body is
        // also treated as absent.
        val backendMessage = response()
            ?.errorBody()
            ?.runCatching { string() }
            ?.getOrNull()
            ?.takeIf { it.isNotBlank() }
            ?.let { raw ->
                runCatching {
                    // Fields are tried in the order message, errorMessage, error; a body that is
                    // not valid JSON makes the whole decode yield null.
                    val payload = json.decodeFromString<ApiErrorPayload>(raw)
                    payload.message ?: payload.errorMessage ?: payload.error
                }.getOrNull()
            }
            ?.takeIf { it.isNotBlank() }

        // Fallback order is the HTTP status message, then the exception's own message, then a
        // synthetic text; for example a 404 with neither message gives "HTTP 404".
        val fallback = response()?.message()?.takeIf { it.isNotBlank() }
            ?: message?.takeIf { it.isNotBlank() }
            ?: "HTTP ${code()}"

        return IllegalStateException(backendMessage ?: fallback, this)
    }

    /**
     * All fields are optional so that error bodies using any one of these keys decode.
     */
    @Serializable
    data class ApiErrorPayload(
        val message: String? = null,
        val error: String? = null,
        val errorMessage: String? = null
    )
}
