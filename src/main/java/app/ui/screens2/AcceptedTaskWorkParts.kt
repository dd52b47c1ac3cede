package app.ui.screens2

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.example.baixiaosheng.data.Task
import com.example.baixiaosheng.data.UserManager
import com.example.baixiaosheng.data.repository.TaskRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Texts of the accepted-task work card (AcceptedTaskWorkCardContent).
internal const val CertificateSubmissionText = "凭证说明"
internal const val SubmitCertificateActionText = "提交凭证"
internal const val UploadFinishedText = "上传完成"

/** The accepted task's title, phase and description, as the my-tasks cards name them; empty until it loads. */
@Composable
internal fun AcceptedTaskWorkHeader(taskState: MutableState<Task?>) {
    val task = taskState.value ?: return
    val phase = mapTaskToItem(task).status
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(task.title, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.SemiBold)
        StatusPill(phase)
        Text(statusDescription(phase), color = Color.DarkGray, style = MaterialTheme.typography.bodyMedium)
        Text(task.description, style = MaterialTheme.typography.bodyMedium)
    }
}

/** The proofs handed in so far: a text proof shows its text, a photo its file name. */
@Composable
internal fun AcceptedTaskWorkFooter(taskState: MutableState<Task?>) {
    val proofs = taskState.value?.proofs.orEmpty()
    if (proofs.isEmpty()) return
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text("已提交的凭证", style = MaterialTheme.typography.titleMedium)
        proofs.forEach { Text(it.textContent ?: "照片：${it.fileName}", style = MaterialTheme.typography.bodySmall) }
    }
}

/** The photo picker's result: a picked image is uploaded as the task's proof (ProofImageUploader); no pick, nothing. */
internal class AcceptedTaskWorkMutableRef(
    private val scope: CoroutineScope,
    private val userManager: UserManager,
    private val snackbarHostState: SnackbarHostState,
    private val submitting: MutableState<Boolean>,
    private val context: Context,
    private val taskRepository: TaskRepository,
    private val taskId: Long,
    private val task: MutableState<Task?>,
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        if (uri == null) return
        scope.launch { ProofImageUploader(scope, userManager, snackbarHostState, submitting, context, uri, taskRepository, taskId, task) }
    }
}
