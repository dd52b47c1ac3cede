package app.ui.screens2

/** What a status pill shows: its label (StatusPillLabel in app/ui/components reads only that). */
interface StatusPillData {
    val label: String
}

/** Which of the user's lists a my-tasks screen loads (loadTaskList picks the endpoint by it). */
enum class TaskTab { PUBLISHED, ACCEPTED, COMPLETED }

/** A task's place in the flow as the my-tasks cards show it (mapTaskToItem maps the server's status). */
enum class TaskPhase(override val label: String) : StatusPillData {
    Pending("待接单"),
    InProgress("进行中"),
    Submitted("待确认"),
    PendingPayout("待放款"),
    Completed("已完成"),
    Closed("已关闭"),
}

/** The status tabs above a my-tasks list: all, or one phase each. */
enum class TaskFilter(val label: String) {
    All("全部"),
    Pending(TaskPhase.Pending.label),
    InProgress(TaskPhase.InProgress.label),
    Submitted(TaskPhase.Submitted.label),
    PendingPayout(TaskPhase.PendingPayout.label),
    Completed(TaskPhase.Completed.label),
    Closed(TaskPhase.Closed.label),
}

/** One card of a my-tasks list; the reward in whole yuan. */
data class TaskItem(
    val id: Long,
    val title: String,
    val reward: Int,
    val status: TaskPhase,
)
