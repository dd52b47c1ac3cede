/*
 * Submits a text note as proof for a task. It follows the same steps as the photo upload: token
 * check, submitting flag raised, repository call, snackbar feedback, flag lowered.
 */
package app.ui.screens2

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.example.baixiaosheng.data.Task
import com.example.baixiaosheng.data.UserManager
import com.example.baixiaosheng.data.repository.TaskRepository

suspend fun ProofTextSubmitter(
    userManager: UserManager,
    snackbarHostState: SnackbarHostState,
    taskRepository: TaskRepository,
    taskId: Long,
    proofNote: String,
    submittingState: MutableState<Boolean>,
    submittedTaskState: MutableState<Task?>,
    proofTextState: MutableState<String>
) {
    val userToken = userManager.getToken()?.takeIf { !it.isNullOrBlank() }
    if (userToken == null) {
        snackbarHostState.showSnackbar("请先登录后上传凭证")
        return
    }
    submittingState.value = true
    val result = taskRepository.submitTaskProofText(taskId, userToken, proofNote)
    result.onSuccess {
        submittedTaskState.value = it
        // Only a successful submit clears the note input; on failure the text stays so the user
        // can retry.
        proofTextState.value = ""
        snackbarHostState.showSnackbar("凭证已提交，等待发布者确认")
    }.onFailure { error ->
        snackbarHostState.showSnackbar(error.message ?: "提交失败，请稍后重试")
    }
    // Reached only after the snackbar is dismissed, since showSnackbar suspends until then.
    submittingState.value = false
}
