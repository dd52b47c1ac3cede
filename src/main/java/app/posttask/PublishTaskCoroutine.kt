/*
 * Publishes a bounty task from form state. publish sets the submitting flag and needs a login
 * token. It then builds a CreateTaskRequest from the trimmed fields and the fixed reward, and
 * sends it through the repository. On success it shows a snackbar and runs onPublished; on failure
 * it shows the error's message or a fallback text. submitting is cleared before either branch.
 */
package app.posttask

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.example.baixiaosheng.data.UserManager
import com.example.baixiaosheng.data.network.dto.CreateTaskRequest
import com.example.baixiaosheng.data.repository.TaskRepository
import kotlinx.coroutines.CoroutineScope

class PublishTaskCoroutine(
    private val userManager: UserManager,
    private val reward: Double,
    private val repository: TaskRepository,
    private val submitting: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val titleState: MutableState<String>,
    private val descriptionState: MutableState<String>,
    private val categoryState: MutableState<String>,
    private val locationState: MutableState<String>,
    private val deadlineState: MutableState<String>,
    private val onPublished: () -> Unit,
) {
    /**
     * Suspends, so the caller must launch it; scope is used only to show snackbars.
     */
    suspend fun publish() {
        submitting.value = true
        val token = userManager.getToken()
        // A null or blank token stops before any request, and submitting is reset so the form
        // stays usable.
        if (token.isNullOrBlank()) {
            submitting.value = false
            showSnackbar(scope, snackbarHostState, "请先登录后再发布")
            return
        }
        val title = titleState.value.trim()
        val description = descriptionState.value.trim()
        val category = categoryState.value
        // An optional field left blank is sent as null, not as an empty string; for example "  "
        // trims to "" and becomes null. Category is passed as is, without trimming.
        val location = locationState.value.trim().ifBlank { null }
        val deadline = deadlineState.value.trim().ifBlank { null }
        // Contact details are not allowed in a task, so contactInfo is null; the last field keeps its default.
        val request = CreateTaskRequest(
            title,
            description,
            reward,
            "bounty",
            category,
            location,
            deadline,
            null
        )
        // Suspends until the repository returns a Result; no exception is caught here.
        val result = repository.createTask(request, token)
        // Reset before branching, so the flag clears whether publishing succeeded or failed.
        submitting.value = false
        result.onSuccess {
            showSnackbar(scope, snackbarHostState, "发布成功，等待审核")
            onPublished()
        }
        result.onFailure {
            showSnackbar(scope, snackbarHostState, it.message ?: "发布失败，请稍后重试")
        }
    }
}
