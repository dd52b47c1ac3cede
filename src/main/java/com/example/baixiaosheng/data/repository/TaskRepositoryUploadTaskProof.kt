/*
 * Sends a task's proof file as a multipart upload and maps the reply to a Task, returning errors
 * as a Result failure.
 */
package com.example.baixiaosheng.data.repository

import com.example.baixiaosheng.data.Task
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun TaskRepository.uploadTaskProofRequest(
    bytes: ByteArray,
    mimeType: String,
    fileName: String,
    taskId: Long,
    token: String
): Result<Task> {
    return try {
        // An unparseable mimeType gives a null media type, so the body is sent without one rather
        // than failing.
        val requestBody = bytes.toRequestBody(mimeType.toMediaTypeOrNull())
        val part = MultipartBody.Part.createFormData("file", fileName, requestBody)
        val response = apiService.uploadTaskProof(taskId, token.asBearerToken(), part)
        Result.success(response.toTask())
    } catch (e: Exception) {
        // Errors are converted before wrapping, unlike AiRepository, which returns them unchanged.
        Result.failure(e.toRepositoryException())
    }
}
