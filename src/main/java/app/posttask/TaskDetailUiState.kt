/*
 * Task detail screen state, replaced through copy by AcceptTaskAction.
 */
package app.posttask

import com.example.baixiaosheng.data.Task

data class TaskDetailUiState(
    val task: Task?,
    val isLoading: Boolean,
    val isAccepting: Boolean,
    val error: String?,
    val toastMessage: String?
)
