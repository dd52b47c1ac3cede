/*
 * Renders the proof form for an accepted task: a multi-line text field bound to proofState above
 * two buttons that share one row. The first button builds a SubmitProofAction from the passed
 * scope, user manager, repository, task id and state holders, then invokes it at once. The second
 * button only calls onWorkUploaded. Both buttons read submitting, so while it is true neither can
 * be tapped. Every state holder comes from the caller, so the caller sees the edits made here.
 */
package app.ui.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.baixiaosheng.data.Task
import com.example.baixiaosheng.data.UserManager
import com.example.baixiaosheng.data.repository.TaskRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Declared on ColumnScope so it can be called directly inside the content lambda of the Card that
 * encloses it.
 */
@Composable
internal fun ColumnScope.AcceptedTaskWorkCardContent(
    proofState: MutableState<String>,
    scope: CoroutineScope,
    userManager: UserManager,
    taskRepository: TaskRepository,
    taskId: Long,
    onWorkUploaded: () -> Unit,
    submitting: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState,
    taskState: MutableState<Task?>,
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("上传完成凭证", style = MaterialTheme.typography.titleMedium)

        // Typing writes straight into proofState, which is the same state object handed to
        // SubmitProofAction.
        OutlinedTextField(
            value = proofState.value,
            onValueChange = { proofState.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp),
            label = { Text(CertificateSubmissionText) },
            placeholder = { Text("输入完成凭证（例如元宝口令 / 随手拍截图说明）") },
        )

        // Each button takes weight 1f, so the two split the row width evenly. Alignment.Top keeps
        // their tops level if the labels wrap to different heights.
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The trailing () runs the constructed SubmitProofAction inside the click handler. A
            // new action is built on every tap, holding the current state objects.
            Button(
                enabled = !submitting.value,
                modifier = Modifier.weight(1f),
                onClick = {
                    SubmitProofAction(
                        scope,
                        proofState,
                        snackbarHostState,
                        userManager,
                        taskRepository,
                        taskId,
                        submitting,
                        taskState,
                    )()
                },
                shape = RoundedCornerShape(16.dp),
            ) {
                Text(SubmitCertificateActionText)
            }

            // Nothing is submitted here. What follows a tap is decided entirely by the caller's
            // onWorkUploaded.
            Button(
                enabled = !submitting.value,
                modifier = Modifier.weight(1f),
                onClick = { onWorkUploaded() },
                shape = RoundedCornerShape(16.dp),
            ) {
                Text(UploadFinishedText)
            }
        }
    }
}
