/*
 * Draws the post-task screen's bottom action bar. Index 0 builds the cancel/submit row. Any other
 * index wraps that row in an elevated white Surface by constructing a second instance with index 0
 * and the same arguments. Cancel calls onClose directly. Submit runs a remembered
 * SubmitTaskAction, which validates the form and launches publishing on the given scope, with
 * onClose passed on as its success callback. The submit button's content shows submittingState
 * through ComposableLambdaAdapter.
 */
package app.posttask

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.example.baixiaosheng.R
import com.example.baixiaosheng.data.UserManager
import com.example.baixiaosheng.data.repository.TaskRepository
import kotlinx.coroutines.CoroutineScope

/**
 * index selects the branch in invoke. Every other parameter is only forwarded, either to
 * SubmitTaskAction or to the nested instance built by the else branch.
 */
internal class PostTaskScreenContent(
    private val contentPadding: PaddingValues,
    private val onClose: () -> Unit,
    private val scope: CoroutineScope,
    private val userManager: UserManager,
    private val taskRepository: TaskRepository,
    private val enabled: Boolean,
    private val amountState: MutableState<String>,
    private val snackbarHostState: SnackbarHostState,
    private val titleState: MutableState<String>,
    private val descriptionState: MutableState<String>,
    private val locationState: MutableState<String>,
    private val deadlineState: MutableState<String>,
    private val submittingState: MutableState<Boolean>,
    private val categoryState: MutableState<String>,
    private val index: Int
) {
    @Composable
    operator fun invoke() {
        // The row's bottom padding adds contentPadding's bottom inset to 12dp, and imePadding
        // lifts it above the keyboard. For example, a 24dp inset leaves 36dp under the buttons.
        when (index) {
            // Bottom action row: cancel and submit
            0 -> Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .imePadding()
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = (12.dp + contentPadding.calculateBottomPadding())),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Both buttons are 50dp tall, so the Top-aligned row keeps them level.
                TextButton(
                    onClick = onClose,
                    modifier = Modifier.height(50.dp),
                    content = { Text(stringResource(R.string.post_task_cancel)) }
                )
                // weight(1f) gives submit all the width the cancel button leaves, and enabled is
                // the only gate on clicks besides SubmitTaskAction's own checks.
                Button(
                    onClick = remember(scope, userManager, taskRepository, onClose) {
                        // The form states are not remember keys. Their values are read at click
                        // time, so edits reach the action. New state objects passed under the same
                        // keys would keep the cached action bound to the old ones.
                        SubmitTaskAction(scope, amountState, snackbarHostState, titleState, descriptionState, locationState, deadlineState, userManager, taskRepository, submittingState, categoryState, onClose)
                    },
                    enabled = enabled,
                    modifier = Modifier
                        .weight(1f, fill = true)
                        .height(50.dp),
                    shape = RoundedCornerShape(14.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = PostTaskAccentColor
                    ),
                    content = { ComposableLambdaAdapter(submittingState, 1).invoke(this) }
                )
            }
            // Elevated white surface hosting the action row
            else -> Surface(
                color = Color.White,
                shadowElevation = 10.dp,
                content = {
                    PostTaskScreenContent(contentPadding, onClose, scope, userManager, taskRepository, enabled, amountState, snackbarHostState, titleState, descriptionState, locationState, deadlineState, submittingState, categoryState, 0).invoke()
                }
            )
        }
    }
}
