/*
 * Uploads a photo as proof for a task and reports the outcome in a snackbar. It checks for a login
 * token first, then raises the shared submitting flag, reads the image bytes through the content
 * resolver and passes them to the repository. Success stores the returned task in the shared
 * state, and the flag is lowered at the end.
 */
package app.ui.screens2

import android.content.Context
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.example.baixiaosheng.data.Task
import com.example.baixiaosheng.data.UserManager
import com.example.baixiaosheng.data.repository.TaskRepository
import kotlinx.coroutines.CoroutineScope

suspend fun ProofImageUploader(
    coroutineScope: CoroutineScope,
    userManager: UserManager,
    snackbarHostState: SnackbarHostState,
    submittingState: MutableState<Boolean>,
    context: Context,
    imageUri: Uri,
    taskRepository: TaskRepository,
    taskId: Long,
    submittedTaskState: MutableState<Task?>
) {
    // A blank token counts as missing, so the user only sees the login message and the submitting
    // flag is never raised.
    val userToken = userManager.getToken()?.takeIf { !it.isNullOrBlank() }
    if (userToken == null) {
        snackbarHostState.showSnackbar("请先登录后上传凭证")
        return
    }
    submittingState.value = true
    // Reading the image and uploading it both report their failures through the result
    val result = try {
        // The stream is closed after reading, and a null stream becomes a failure whose message
        // reaches the snackbar.
        val bytes = context.contentResolver.openInputStream(imageUri)?.use { it.readBytes() }
            ?: throw IllegalArgumentException("无法读取图片")
        val mime = context.contentResolver.getType(imageUri) ?: "image/jpeg"
        taskRepository.uploadTaskProof(
            taskId,
            userToken,
            "proof.jpg",
            mime,
            bytes
        )
    } catch (error: Throwable) {
        Result.failure<Task>(error)
    }
    result
        .onSuccess {
            submittedTaskState.value = it
            snackbarHostState.showSnackbar("照片凭证已上传")
        }
        .onFailure { error ->
            snackbarHostState.showSnackbar(error.message ?: "上传失败，请稍后重试")
        }
    // showSnackbar suspends until the message is dismissed, so the flag stays raised while the
    // snackbar is visible.
    submittingState.value = false
}
