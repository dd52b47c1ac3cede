/*
 * Plain immutable record of a task's id, title, yuan reward and phase.
 */
package app.ui.screens2

data class LocalTask(
    val id: Long,
    val title: String,
    val rewardYuan: Int,
    val status: TaskPhase,
)
