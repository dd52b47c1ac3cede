/*
 * Loads one task by id into taskState, setting loading for the duration and showing the failure's
 * message (or a fixed fallback text) in a snackbar.
 */
package app.ui.screens2

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.example.baixiaosheng.data.Task
import com.example.baixiaosheng.data.repository.TaskRepository

suspend fun LoadTaskCoroutine(
    taskRepository: TaskRepository,
    taskId: Long,
    loading: MutableState<Boolean> ,
    taskState: MutableState<Task?>,
    snackbarHost: SnackbarHostState
) {
    loading.value = true
    val result = taskRepository.getTaskById(taskId)
    // On failure taskState keeps its previous value.
    result.getOrNull()?.let { taskState.value = it }
    val e = result.exceptionOrNull()
    if (e != null) {
        snackbarHost.showSnackbar(e.message ?: "加载失败，请稍后重试")
    }
    // Cleared only after showSnackbar returns, which suspends until the snackbar is dismissed.
    loading.value = false
}
