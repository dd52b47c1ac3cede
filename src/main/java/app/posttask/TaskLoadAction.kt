/*
 * Loads one task by id into the view model's UI state, turning loading on, then storing either the
 * task or the failure's message, with fixed fallback text when the message is null.
 */
package app.posttask

import kotlinx.coroutines.CoroutineScope

internal class TaskLoadAction(
    private val viewModel: TaskViewModel,
    private val taskId: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Clearing error here hides a previous failure's message while the new load runs.
        viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = true, error = null)
        viewModel.repository.getTaskById(taskId).onSuccess { task ->
            viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = false, task = task)
        }.onFailure {
            viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = false, error = it.message ?: "加载失败")
        }
    }
}
