/*
 * Accepts one task through the owner's repository: it sets isAccepting and clears the toast first.
 * On success it stores the returned task with a confirmation toast. On failure it shows the
 * exception message, or a fallback when that is null.
 */
package app.posttask

import kotlinx.coroutines.CoroutineScope

class AcceptTaskAction(
    private val owner: TaskViewModel,
    private val taskId: Long,
    private val token: String
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val uiState = owner.uiState
        uiState.value = uiState.value.copy(isAccepting = true, toastMessage = null)
        val result = owner.repository.acceptTask(taskId, token)
        if (result.isSuccess) {
            val task = result.getOrThrow()
            uiState.value = uiState.value.copy(task = task, isAccepting = false, toastMessage = "接单成功，可在我的接单中查看进度")
        }
        val ex = result.exceptionOrNull()
        if (ex != null) {
            uiState.value = uiState.value.copy(isAccepting = false, toastMessage = ex.message ?: "接单失败，请稍后重试")
        }
    }
}
