/*
 * Immutable home-screen state; "全部" in either selection means no filter, and filteredTasks is
 * derived from tasks.
 */
package app.posttask

import com.example.baixiaosheng.data.Task

data class HomeUiState(
    val tasks: List<Task> = emptyList(),
    val filteredTasks: List<Task> = emptyList(),
    val selectedBountyGroup: String = "全部",
    val selectedCategory: String = "全部",
    val isLoading: Boolean = false,
    val error: String? = null
)
