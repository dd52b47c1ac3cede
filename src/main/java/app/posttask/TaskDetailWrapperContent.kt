/*
 * Picks what the task detail body shows from the current TaskDetailUiState: a centered spinner
 * while loading, an error message with a retry button when error is set, or TaskDetailScreen when
 * a task is present. Reading uiState.value inside the lambda makes the body recompose on every
 * state change. Each button handler is remembered against its keys, so the same object is reused
 * across recompositions until a key changes. When no branch applies, only the padded empty Box is
 * drawn.
 */
package app.posttask

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun TaskDetailWrapperContent(
    onDismiss: () -> Unit,
    viewModel: TaskViewModel,
    taskId: Long,
    tokenState: State<String?>,
    uiState: State<TaskDetailUiState>
): @Composable (PaddingValues) -> Unit = { scaffoldPadding ->
    Box(modifier = Modifier.padding(scaffoldPadding)) {
        val state = uiState.value
        // Loading is checked first, so a state that is loading and also has an error shows only
        // the spinner.
        if (state.isLoading) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        } else if (state.error != null) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = state.error ?: "加载失败",
                        color = MaterialTheme.colorScheme.error
                    )
                    Spacer(Modifier.height(16.dp))
                    // The handler is keyed on viewModel and taskId, so it is rebuilt only when
                    // either of them changes.
                    val onClick = remember(viewModel, taskId) { DeferredAction(viewModel, taskId, 0) }
                    Button(onClick = { onClick() }) {
                        Text("重试")
                    }
                }
            }
        } else if (state.task != null) {
            // tokenState is a key as well, so passing a different State object creates a new
            // action.
            val onAction = remember(viewModel, taskId, tokenState) {
                SubmitTaskAction2(viewModel, taskId, tokenState)
            }
            TaskDetailScreen(state.task, state.isAccepting, onDismiss, onAction)
        }
    }
}
