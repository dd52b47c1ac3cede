/*
 * Holds the home screen's state in a state flow and fetches every task from the repository when it
 * is constructed. Each selection change recomputes filteredTasks from the full task list through
 * filterTasks, so the filtered list always follows the current group and category. cycleGroup
 * steps through the current group's categories, or through the group titles when the selected
 * group has none.
 */
package app.posttask

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.baixiaosheng.data.Task
import com.example.baixiaosheng.data.repository.TaskRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HomeViewModel : ViewModel() {
    private val taskRepository = TaskRepository()

    private val _uiState = MutableStateFlow(HomeUiState())
    val uiState = _uiState.asStateFlow()

    init {
        loadTasks()
    }

    fun loadTasks() {
        viewModelScope.launch {
            // Clearing the error before the fetch keeps an earlier failure message from showing
            // during a retry.
            _uiState.update { it.copy(isLoading = true, error = null) }
            taskRepository.getAllTasks().onSuccess { tasks ->
                _uiState.update { state ->
                    val filtered = filterTasks(tasks, state.selectedBountyGroup, state.selectedCategory)
                    state.copy(isLoading = false, tasks = tasks, filteredTasks = filtered)
                }
            }.onFailure { e ->
                _uiState.update { it.copy(isLoading = false, error = e.message) }
            }
        }
    }

    fun selectGroup(group: String) {
        // Choosing a group resets the category to "全部", so the list shows every category in that
        // group.
        val filtered = filterTasks(_uiState.value.tasks, group, "全部")
        _uiState.value = _uiState.value.copy(selectedBountyGroup = group, selectedCategory = "全部", filteredTasks = filtered)
    }

    fun selectCategory(category: String) {
        val filtered = filterTasks(_uiState.value.tasks, _uiState.value.selectedBountyGroup, category)
        _uiState.value = _uiState.value.copy(selectedCategory = category, filteredTasks = filtered)
    }

    fun cycleGroup(direction: Int) {
        val currentState = _uiState.value
        val group = currentState.selectedBountyGroup
        val groupCategories = BountyCategories.categoriesForGroup(group)
        val options = if (groupCategories.isNotEmpty()) listOf("全部") + groupCategories else BountyCategories.allGroupTitles
        // Inside a group the position is found by the selected category, and otherwise by the
        // group name; an unknown value falls back to index 0.
        var currentIndex = options.indexOf(if (group != "全部") currentState.selectedCategory else group)
        if (currentIndex < 0) currentIndex = 0
        // Stepping is clamped rather than wrapped: with 4 options at index 3 and direction +1 the
        // result stays 3, and the method returns without changing anything.
        val nextIndex = (currentIndex + direction).coerceIn(0, options.lastIndex)
        if (nextIndex == currentIndex) return
        val next = options[nextIndex]
        // Comparing the list itself tells whether group titles or categories are being cycled.
        if (options == BountyCategories.allGroupTitles) selectGroup(next) else selectCategory(next)
    }

    private fun filterTasks(tasks: List<Task>, group: String, category: String): List<Task> {
        return tasks.filter { task ->
            val taskCat = task.category
            // A specific category takes precedence over the group, so a stale group cannot widen a
            // category filter.
            when {
                // 具体品类选中：列表按具体品类筛
                category != "全部" -> BountyCategories.matchesCategoryKeywords(taskCat, category)
                // 仅大类选中（category == 全部）：列表按大类下全部品类筛
                group != "全部" -> {
                    val cats = BountyCategories.categoriesForGroup(group)
                    cats.any { BountyCategories.matchesCategoryKeywords(taskCat, it) }
                }
                else -> true
            }
        }
    }
}
