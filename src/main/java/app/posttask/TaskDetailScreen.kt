/*
 * Shows one task in detail. TaskDetailScreenWrapper loads the task into a TaskViewModel and
 * collects its state and the stored auth token. It also turns the view model's toast message into
 * a snackbar. TaskDetailScreen draws the top bar, whose action toggles a translation of the title
 * and description. It hands that translation state, with the task, to TaskDetailScreenContent. The
 * remaining composables are the cards, status chip, detail line and accept button that make up the
 * screen.
 */
package app.posttask

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.lambda.ButtonContentLambda
import com.example.baixiaosheng.R
import com.example.baixiaosheng.data.Task
import com.example.baixiaosheng.data.UserManager

// The task-detail screen (original TaskDetailScreen.kt), written at source level from its compiled
// fragments: ScreenScaffoldComposable kind 0 (top bar), ComposableContent mode 1 and
// DialogContentComposable kind 0 (translate action), SnackbarHostContent kind 3 and
// ActionCoroutine case 3 (the wrapper's snackbar), TaskCardContent3 (header category).

/** Loads task [taskId] into [viewModel] and shows it; accept and load messages appear in a snackbar. */
@Composable
fun TaskDetailScreenWrapper(taskId: Long, onNavigateBack: () -> Unit, viewModel: TaskViewModel? = null) {
    // A caller-supplied view model wins; otherwise one is taken from the current
    // ViewModelStoreOwner.
    val vm = viewModel ?: viewModel<TaskViewModel>()
    val context = LocalContext.current
    // The token reads as null until the UserManager flow emits, so anything using it must handle
    // the signed-out case. UserManager is remembered per context.
    val token = remember(context) { UserManager(context) }.authToken.collectAsState(initial = null)
    val uiState = vm.uiStateHolder.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    // The load runs once for each pair of view model and task id. Changing either one cancels the
    // running load and starts a new one.
    LaunchedEffect(vm, taskId) { DeferredAction(vm, taskId, 0)() }
    // The effect is keyed on the message text itself, and a null message returns at once.
    LaunchedEffect(uiState.value.toastMessage) {
        // The message is cleared once the snackbar is dismissed, so it is not shown twice.
        val message = uiState.value.toastMessage ?: return@LaunchedEffect
        // showSnackbar suspends until the snackbar is dismissed. If a different message arrives
        // first, this coroutine is cancelled and restarted, and the clearing line below is skipped
        // for the old message.
        snackbarHostState.showSnackbar(message)
        // Only toastMessage is cleared, because copy keeps every other field of the current state.
        vm.uiState.value = vm.uiState.value.copy(toastMessage = null)
    }
    // The body is built from the back callback, the view model, the task id, the token state and
    // the ui state.
    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        content = TaskDetailWrapperContent(onNavigateBack, vm, taskId, token, uiState),
    )
}

/**
 * Shows one task with a top bar that can switch between the original and translated text.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TaskDetailScreen(task: Task, isAccepting: Boolean, onBack: () -> Unit, onAccept: () -> Unit, modifier: Modifier = Modifier) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // The translate toggle: shown or not, running, and the translated title and description.
    val showTranslated = remember(task.id) { mutableStateOf(false) }
    // These states are remembered per task.id, so opening another task resets the translation to
    // the original text.
    val isTranslating = remember(task.id) { mutableStateOf(false) }
    val translatedTitle = remember(task.id) { mutableStateOf<String?>(null) }
    val translatedDescription = remember(task.id) { mutableStateOf<String?>(null) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.label_task_details)) },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回") }
                },
                actions = {
                    val onTranslate = remember(scope, context, task) {
                        // The action is rebuilt when the scope, context or task changes. The state
                        // holders it receives are the same objects across recompositions.
                        AmountValidationAction(showTranslated, scope, context, task, isTranslating, translatedTitle, translatedDescription)
                    }
                    IconButton(onClick = { onTranslate() }, enabled = !isTranslating.value) {
                        // The button is disabled and shows a spinner while translating, so a
                        // second tap cannot start another run.
                        if (isTranslating.value) {
                            CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
                        } else {
                            // While the translation is shown, the icon is Close in the primary
                            // colour and reads "Show Original". Otherwise it is Refresh and reads
                            // "Translate".
                            Icon(
                                if (showTranslated.value) Icons.Default.Close else Icons.Default.Refresh,
                                contentDescription = if (showTranslated.value) "Show Original" else "Translate",
                                tint = if (showTranslated.value) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                            )
                        }
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.primaryContainer,
                    titleContentColor = MaterialTheme.colorScheme.onPrimaryContainer,
                ),
            )
        },
        content = TaskDetailScreenContent(modifier, task, isAccepting, onAccept, showTranslated, translatedTitle, translatedDescription),
    )
}

/** Category, title (or its translation), reward and status. */
@Composable
fun TaskHeaderCard(task: Task, title: String?) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer),
    ) {
        // The header and details cards share TaskCardContent. Its third argument picks the layout:
        // 0 for this header, 1 for the details.
        with(TaskCardContent(title, task, 0)) { Content() }
    }
}

/** Description (or its translation), place, deadline and post time. */
@Composable
fun TaskDetailsSection(task: Task, description: String?) {
    Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        // The description passed here may be the translated one, as decided by the caller.
        with(TaskCardContent(description, task, 1)) { Content() }
    }
}

/**
 * Shows who posted the task.
 */
@Composable
fun PublisherInfoSection(task: Task) {
    // A blank author name is shown as 未知.
    InfoCard(Icons.Default.Person, "发布者", task.author.name.ifBlank { "未知" })
}

/**
 * Shows the contact text exactly as given; unlike the publisher card, it has no fallback for blank
 * text.
 */
@Composable
fun ContactInfoSection(contactInfo: String) {
    InfoCard(Icons.Default.Phone, "联系方式", contactInfo)
}

/**
 * Shared layout for the publisher and contact cards: an icon next to a label and its value.
 */
@Composable
private fun InfoCard(icon: ImageVector, label: String, value: String) {
    Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Row(modifier = Modifier.padding(20.dp), verticalAlignment = Alignment.CenterVertically) {
            // The icon is decorative (no content description), because the label text beside it
            // already names the field.
            Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.width(12.dp))
            Column {
                Text(label, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
                Text(value, style = MaterialTheme.typography.bodyLarge, fontWeight = FontWeight.Medium)
            }
        }
    }
}

/** The accept button; it shows a spinner while the request runs. */
@Composable
fun ActionButtons(task: Task, isAccepting: Boolean, onAccept: () -> Unit) {
    Button(
        onClick = onAccept,
        enabled = !isAccepting,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).height(52.dp),
        shape = RoundedCornerShape(12.dp),
    ) {
        // The content is built from isAccepting, with this button's RowScope as receiver.
        ButtonContentLambda(isAccepting, 1)(this)
    }
}

/** The task's status as a small label. */
@Composable
fun StatusChip(status: String) {
    // uppercase() is locale-independent, so "in_progress" matches and shows 进行中. Both spellings of
    // cancelled map to 已关闭. Any unknown status, such as "DISPUTED", is shown unchanged in its
    // original casing.
    val text = when (status.uppercase()) {
        "OPEN" -> "待接单"
        "IN_PROGRESS" -> "进行中"
        "SUBMITTED", "WAITING_CONFIRM" -> "待确认"
        "PENDING_PAYOUT" -> "待放款"
        "COMPLETED" -> "已完成"
        "CANCELLED", "CANCELED" -> "已关闭"
        else -> status
    }
    Surface(shape = RoundedCornerShape(12.dp), color = MaterialTheme.colorScheme.secondaryContainer) {
        Text(text, modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp), style = MaterialTheme.typography.labelMedium)
    }
}

/** One labelled line of the details card. */
@Composable
fun DetailItem(icon: ImageVector, label: String, value: String) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = MaterialTheme.colorScheme.primary)
        Spacer(Modifier.width(8.dp))
        // A full-width colon is appended to the label, so "地点" shows as "地点：" followed by the
        // value.
        Text("$label：", style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Text(value, style = MaterialTheme.typography.bodyMedium)
    }
}
