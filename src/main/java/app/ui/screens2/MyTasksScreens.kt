/*
 * Renders the user's task lists (published, accepted, completed) and the work screen for a single
 * accepted task. The three list entry points all go through MyTasksRoute, which owns the loading,
 * error and list state, starts a load keyed on the list kind and passes plain values to
 * MyTasksListScaffold. That scaffold keeps a local status-tab index, filters the list by it and
 * hands the result to ScreenContentLambda, whose cards combine a status pill, a description and a
 * five-step progress row, all driven by the same TaskPhase. AcceptedTaskWorkScreen keeps its own
 * task, loading, submitting and proof-text state, which its loader, its activity-result callback
 * and its content all share.
 */
package app.ui.screens2

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.posttask.loadTaskList
import app.ui.components.StatusPillLabel

import com.example.baixiaosheng.data.Task
import com.example.baixiaosheng.data.UserManager
import com.example.baixiaosheng.data.repository.TaskRepository

/**
 * Shows the published list; taps on cards do nothing, because MyTasksRoute swaps the click handler
 * for a no-op unless the kind is Accepted.
 */
@Composable
fun MyPublishedTasksScreen(onNavigateBack: () -> Unit) {
    MyTasksRoute(
        title = "我发布的",
        tab = TaskTab.PUBLISHED,
        onNavigateBack = onNavigateBack
    )
}

/**
 * This is the only entry point whose onItemClick reaches the cards, since MyTasksRoute keeps the
 * handler only for TaskTab.ACCEPTED.
 */
@Composable
fun MyAcceptedTasksScreen(
    onNavigateBack: () -> Unit,
    onNavigateToTaskDetailWithPayment: (Long) -> Unit
) {
    MyTasksRoute(
        title = "我接的单",
        tab = TaskTab.ACCEPTED,
        onNavigateBack = onNavigateBack,
        onItemClick = { onNavigateToTaskDetailWithPayment(it.id) }
    )
}

/**
 * Shows the completed list; as with the published list, card taps are replaced by a no-op.
 */
@Composable
fun MyCompletedTasksScreen(onNavigateBack: () -> Unit) {
    MyTasksRoute(
        title = "我完成的",
        tab = TaskTab.COMPLETED,
        onNavigateBack = onNavigateBack
    )
}

/**
 * Holds the list state for one list kind and wires it between the loader and the scaffold. The
 * caller's title and tab only select what is loaded and shown, and the state holders live as
 * long as this route stays in composition.
 */
@Composable
private fun MyTasksRoute(
    title: String,
    tab: TaskTab,
    onNavigateBack: () -> Unit,
    onItemClick: (TaskItem) -> Unit = {}
) {
    val context = LocalContext.current
    // Keyed on context, so a new UserManager is created only when the context changes, not on
    // every recomposition.
    val userManager = remember(context) { UserManager(context) }
    val taskRepository = remember { TaskRepository() }
    // These are handed to the loader as MutableState holders rather than values, so any update
    // made through them recomposes this route; loading starts as true so the first frame is
    // already in the loading state.
    val tasks = remember { mutableStateOf<List<TaskItem>>(emptyList()) }
    val isLoading = remember { mutableStateOf(true) }
    val error = remember { mutableStateOf<String?>(null) }

    // Keyed on tab: a different list kind cancels the running load and starts a new one, while
    // recompositions with the same tab don't reload.
    LaunchedEffect(tab) {
        loadTaskList(
            userManager = userManager,
            tab = tab,
            repository = taskRepository,
            loading = isLoading,
            emptyMessage = error,
            items = tasks
        )
    }

    // Reading .value here subscribes the route to each holder, and the scaffold only ever sees
    // immutable snapshots.
    MyTasksListScaffold(
        title = title,
        list = tasks.value,
        loading = isLoading.value,
        error = error.value,
        onNavigateBack = onNavigateBack,
        // Only the accepted list reacts to item clicks
        onItemClick = onItemClick.takeIf { tab == TaskTab.ACCEPTED } ?: {}
    )
}

/**
 * Adds a status-tab filter on top of the loaded list and lays out the top bar with a back button
 * around ScreenContentLambda.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MyTasksListScaffold(
    title: String,
    list: List<TaskItem>,
    loading: Boolean,
    error: String?,
    onNavigateBack: () -> Unit,
    onItemClick: (TaskItem) -> Unit
) {
    // Index into filterOptions, starting at 0 (All); it survives recomposition and list reloads
    // but resets when the scaffold leaves composition.
    var selectedFilterIndex = remember { mutableIntStateOf(0) }
    // Position is meaning here: the selected index picks the tab, so index 3 means Submitted and
    // index 6 means Closed; reordering this list changes which phase each index selects.
    val filterOptions = remember { listOf(
        TaskFilter.All,
        TaskFilter.Pending,
        TaskFilter.InProgress,
        TaskFilter.Submitted,
        TaskFilter.PendingPayout,
        TaskFilter.Completed,
        TaskFilter.Closed
    ) }

    // Recomputed on every recomposition from the latest list, e.g. five tasks with two Submitted
    // and index 3 give a two-item list; All passes the list through unchanged.
    val filteredList = when (filterOptions.get(selectedFilterIndex.intValue)) {
        TaskFilter.All -> list
        TaskFilter.Pending -> list.filter { it.status == TaskPhase.Pending }
        TaskFilter.InProgress -> list.filter { it.status == TaskPhase.InProgress }
        TaskFilter.Submitted -> list.filter { it.status == TaskPhase.Submitted }
        TaskFilter.PendingPayout -> list.filter { it.status == TaskPhase.PendingPayout }
        TaskFilter.Completed -> list.filter { it.status == TaskPhase.Completed }
        TaskFilter.Closed -> list.filter { it.status == TaskPhase.Closed }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = title, fontWeight = FontWeight.SemiBold) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = "返回"
                        )
                    }
                }
            )
        }
    ) { innerPadding ->
        ScreenContentLambda(
            loading = loading,
            errorMessage = error,
            tasks = filteredList,
            onTaskClick = onItemClick,
            selectedTab = selectedFilterIndex,
            tabTitles = filterOptions
        ).invoke(innerPadding)
    }
}

/**
 * One task card; the whole card is clickable and calls onClick, which is a no-op on every list
 * except the accepted one.
 */
@Composable
internal fun TaskFlowCard(
    item: TaskItem,
    onClick: () -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        shape = androidx.compose.foundation.shape.RoundedCornerShape(18.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Text(
                    text = item.title,
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                // The phase description from statusDescription, capped at two lines like the
                // title.
                Text(
                    text = statusDescription(item.status),
                    color = Color.DarkGray,
                    style = MaterialTheme.typography.bodySmall,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    StatusPill(item.status)
                    // Shows the Int reward with no formatting, e.g. 50 becomes "赏金 ¥50".
                    Text(
                        text = "赏金 ¥${item.reward}",
                        color = Color(0xFFEF6C00),
                        style = MaterialTheme.typography.bodySmall,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }

            FlowSteps(item.status)
        }
    }
}

/**
 * Draws the five named stages as dots with labels, colouring every stage whose index is below
 * activeIndex. For example, Submitted gives activeIndex 3, so the first three stages (up to 提交凭证)
 * are blue and the last two are grey.
 */
@Composable
private fun FlowSteps(status: TaskPhase) {
    val steps = listOf("发布审核", "接单处理", "提交凭证", "发布者确认", "平台放款")
    // Number of steps already reached for the given status
    val activeIndex = when (status) {
        TaskPhase.Pending -> 1
        TaskPhase.InProgress -> 2
        TaskPhase.Submitted -> 3
        TaskPhase.PendingPayout -> 4
        // Completed and Closed both fill all five stages, so only the pill colour and the
        // description tell a closed task from a finished one.
        TaskPhase.Completed, TaskPhase.Closed -> 5
    }

    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each stage takes weight 1f, giving five equal columns, with a 2.dp gap between
        // neighbours and none after the last.
        steps.forEachIndexed { index, step ->
            val isActive = index < activeIndex
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // An empty surface serves only as a coloured dot; its content is deliberately
                // blank.
                Surface(
                    modifier = Modifier.size(18.dp),
                    shape = androidx.compose.foundation.shape.CircleShape,
                    color = if (isActive) Color(0xFF3478F6) else Color(0xFFE5E7EB)
                ) {
                    Unit
                }
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    text = step,
                    style = MaterialTheme.typography.labelSmall,
                    color = if (isActive) Color(0xFF3478F6) else Color(0xFF9CA3AF),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            if (index != steps.lastIndex) {
                Spacer(modifier = Modifier.width(2.dp))
            }
        }
    }
}

/**
 * Status badge: each phase maps to one colour, used at full strength for the text drawn by
 * StatusPillLabel and at 12% alpha for the background.
 */
@Composable
internal fun StatusPill(status: TaskPhase) {
    val color = when (status) {
        TaskPhase.Pending -> Color(0xFF3478F6)
        TaskPhase.InProgress -> Color(0xFFFA8C16)
        TaskPhase.Submitted -> Color(0xFF7C3AED)
        TaskPhase.PendingPayout -> Color(0xFF4F46E5)
        TaskPhase.Completed -> Color(0xFF16A34A)
        TaskPhase.Closed -> Color(0xFF6B7280)
    }

    // A 999.dp corner radius is larger than half of any realistic pill height, so both ends come
    // out fully rounded.
    Surface(
        shape = androidx.compose.foundation.shape.RoundedCornerShape(999.dp),
        color = color.copy(alpha = 0.12f)
    ) {
        StatusPillLabel(
            status = status,
            color = color
        )
    }
}

/**
 * Converts a backend Task to a card item. The status is upper-cased before matching, so "open" and
 * "Open" both become Pending. WAITING_CONFIRM and SUBMITTED both map to Submitted, and both
 * spellings of cancelled map to Closed. Any other string falls back to Pending.
 */
internal fun mapTaskToItem(task: Task): TaskItem {
    val uiStatus = when (task.status.uppercase()) {
        "WAITING_CONFIRM" -> TaskPhase.Submitted
        "IN_PROGRESS" -> TaskPhase.InProgress
        "OPEN" -> TaskPhase.Pending
        "SUBMITTED" -> TaskPhase.Submitted
        "PENDING_PAYOUT" -> TaskPhase.PendingPayout
        "COMPLETED" -> TaskPhase.Completed
        "CANCELLED", "CANCELED" -> TaskPhase.Closed
        else -> TaskPhase.Pending
    }
    // The reward is narrowed with toInt, so the card always shows a whole number.
    return TaskItem(
        id = task.id,
        title = task.title,
        reward = task.reward.toInt(),
        status = uiStatus
    )
}

/**
 * One explanatory sentence per phase; this is an exhaustive when, like the ones in FlowSteps and
 * StatusPill, so a new TaskPhase value must be handled in all three.
 */
internal fun statusDescription(status: TaskPhase): String = when (status) {
    TaskPhase.Pending -> "任务正在等待审核或接单，审核通过后会进入接单流程。"
    TaskPhase.InProgress -> "接单者处理完成后，可通过拍照或文字上传凭证。"
    TaskPhase.Submitted -> "凭证已提交，等待发布者确认结单。"
    TaskPhase.PendingPayout -> "发布者已确认结单，正在等待平台审核凭证并放款。"
    TaskPhase.Completed -> "平台已审核放款，赏金已进入接单者钱包。"
    TaskPhase.Closed -> "任务已结束。"
}

/**
 * Work screen for one accepted task, identified by taskId. It loads the task, registers an
 * activity-result launcher and passes both, together with the shared state, to
 * AcceptedTaskWorkContent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AcceptedTaskWorkScreen(
    onNavigateBack: () -> Unit,
    taskId: Long
) {
    val context = androidx.compose.ui.platform.LocalContext.current
    // Scope tied to this composition; coroutines launched on it are cancelled when the screen
    // leaves composition.
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val userManager = remember(context) { UserManager(context) }
    val taskRepository = remember { TaskRepository() }

    // The task starts as null and isLoading as true until the loader fills them in; isSubmitting
    // and proofContent are shared between the content and the result callback.
    val task = remember { mutableStateOf<Task?>(null) }
    val isLoading = remember { mutableStateOf(true) }
    val isSubmitting = remember { mutableStateOf(false) }
    val proofContent = remember { mutableStateOf("") }

    // The result callback object is remembered without keys, so it is built once with the values
    // current at first composition. The launcher it backs is launched by the content's
    // upload button, so the content decides when to launch.
    val pickProofImage = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent(),
        remember { AcceptedTaskWorkMutableRef(scope, userManager, snackbarHostState, isSubmitting, context, taskRepository, taskId, task) }
    )

    // Keyed on taskId, so the task is reloaded only when a different id is passed in.
    LaunchedEffect(taskId) {
        LoadTaskCoroutine(
            taskRepository = taskRepository,
            taskId = taskId,
            loading = isLoading,
            taskState = task,
            snackbarHost = snackbarHostState
        )
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("接单作业", fontWeight = FontWeight.SemiBold) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = "返回"
                        )
                    }
                }
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState)
        }
    ) { innerPadding ->
        AcceptedTaskWorkContent(
            padding = innerPadding,
            scope = scope,
            userManager = userManager,
            taskRepository = taskRepository,
            taskId = taskId,
            onWorkUploaded = { pickProofImage.launch("image/*") },
            loading = isLoading,
            taskState = task,
            proofText = proofContent,
            submitting = isSubmitting,
            snackbarHostState = snackbarHostState
        )
    }
}
