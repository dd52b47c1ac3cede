package com.example.baixiaosheng.data.repository

import app.resources.ColorShapeHolder
import com.example.baixiaosheng.data.model.Task
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun TaskRepository.uploadTaskProofRequest(
    bytes: ByteArray,
    mimeType: String,
    fileName: String,
    taskId: Long,
    token: String
): Result<Task> {
    return try {
        // An unparseable mimeType yields a null media type, so the body carries no content type.
        val requestBody = bytes.toRequestBody(mimeType.toMediaTypeOrNull())
        val part = ColorShapeHolder.createFilePart(fileName, requestBody)
        val response = apiService.uploadTaskProof(taskId, asBearerToken(token), part)
        Result.success(response.toTask())
    } catch (e: Exception) {
        // Errors go through toRepositoryException rather than being returned raw.
        Result.failure(e.toRepositoryException())
    }
}
