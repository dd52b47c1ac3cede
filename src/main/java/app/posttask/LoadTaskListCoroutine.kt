/*
 * Loads the task lists behind a tabbed screen into Compose state. loadTaskList clears the list,
 * needs a login token, fetches the chosen tab's tasks from the repository and maps them to items,
 * then sets either a per-tab empty message or a failure message; the loading flag stays true
 * throughout. loadCounts zeroes three counters and then sets each one from the size of the
 * matching list. Neither makes a request without a non-blank token.
 */
package app.posttask

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.screens2.TaskItem
import app.ui.screens2.TaskTab
import app.ui.screens2.mapTaskToItem
import com.example.baixiaosheng.data.UserManager
import com.example.baixiaosheng.data.repository.TaskRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadTaskList(
    userManager: UserManager,
    tab: TaskTab,
    repository: TaskRepository,
    loading: MutableState<Boolean>,
    emptyMessage: MutableState<String?>,
    items: MutableState<List<TaskItem>>
) {
    // Clearing first keeps a previous tab's list or message from showing while this load runs.
    loading.value = true
    emptyMessage.value = null
    items.value = emptyList()
    val token = userManager.getToken()
    // A null or blank token ends the load with a sign-in message and no repository call, so
    // loading has to be reset here too.
    if (token.isNullOrBlank()) {
        loading.value = false
        emptyMessage.value = "请先登录后查看"
        return
    }
    val result = when (tab) {
        TaskTab.PUBLISHED -> repository.getMyTasks(token)
        TaskTab.ACCEPTED -> repository.getMyAcceptedTasks(token)
        TaskTab.COMPLETED -> repository.getMyCompletedTasks(token)
    }
    result.onSuccess {
        val mapped = it.map { task -> mapTaskToItem(task) }
        items.value = mapped
        // A successful but empty result gets a message for that tab; a non-empty one clears it.
        emptyMessage.value = if (mapped.isEmpty()) {
            when (tab) {
                TaskTab.PUBLISHED -> "还没有发布过任务"
                TaskTab.ACCEPTED -> "还没有接过单"
                TaskTab.COMPLETED -> "还没有完成的任务"
            }
        } else {
            null
        }
    }
    // Items are still empty from the reset above, so only the message changes.
    result.onFailure {
        emptyMessage.value = "暂时加载失败，请稍后重试"
    }
    // Reached after either outcome, so loading always ends false.
    loading.value = false
}

suspend fun loadCounts(
    repository: TaskRepository,
    publishedCount: MutableIntState,
    acceptedCount: MutableIntState,
    completedCount: MutableIntState,
    token: State<String?>
) {
    // Zero first, so a missing token or a failed call shows 0 rather than an old number.
    publishedCount.intValue = 0
    acceptedCount.intValue = 0
    completedCount.intValue = 0
    val authToken = token.value?.takeIf { it.isNotBlank() } ?: return
    // The three calls run one after another, and a failure leaves only its own counter at zero:
    // for example, 3 published tasks and a failed accepted call give 3 and 0.
    repository.getMyTasks(authToken).onSuccess { publishedCount.intValue = it.size }
    repository.getMyAcceptedTasks(authToken).onSuccess { acceptedCount.intValue = it.size }
    repository.getMyCompletedTasks(authToken).onSuccess { completedCount.intValue = it.size }
}
