/*
 * Acts as a no-argument click handler. It trims the proof text and, in a coroutine on the given
 * scope, either shows a snackbar or passes the trimmed text and the shared states to
 * ProofTextSubmitter.
 */
package app.ui.screens2

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.ui.screens.ShowLoginRequiredSnackbar
import com.example.baixiaosheng.data.Task
import com.example.baixiaosheng.data.UserManager
import com.example.baixiaosheng.data.repository.TaskRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Blank text only shows a snackbar, otherwise the text is submitted.
internal class SubmitProofAction(
    private val scope: CoroutineScope,
    private val textState: MutableState<String>,
    private val snackbarHost: SnackbarHostState,
    private val userManager: UserManager,
    private val taskRepository: TaskRepository,
    private val taskId: Long,
    private val submitting: MutableState<Boolean>,
    private val taskState: MutableState<Task?>
) : () -> Unit {

    /**
     * Returns at once; both branches do their work in coroutines launched on scope.
     */
    override fun invoke() {
        // Trimming first means whitespace-only input counts as blank, and surrounding spaces are
        // never submitted.
        val proofText = textState.value.trim()
        if (proofText.isBlank()) scope.launch { ShowLoginRequiredSnackbar(snackbarHost, 1) } else {
            scope.launch { ProofTextSubmitter(userManager, snackbarHost, taskRepository, taskId, proofText, submitting, taskState, textState) }
        }
    }
}
