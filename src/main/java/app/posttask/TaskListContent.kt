/*
 * Fills a lazy list from a State whose value type depends on mode. Mode 0 expects a HomeUiState:
 * it emits one leading item, then keyed rows for filteredTasks. Any other mode expects the value
 * itself to be a List<Task>. A mismatched value makes the cast throw.
 */
package app.posttask

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.actions.ItemKeyFactory
import app.ui.lambda.CallCallback
import app.ui.lambda.LazyItemContent
import app.ui.lambda.ListItemAccessor
import com.example.baixiaosheng.data.Task

class TaskListContent(
    private val state: State<*>,
    private val content: (Task) -> Unit,
    private val mode: Int
) : (LazyListScope) -> Unit {
    override fun invoke(extra: LazyListScope) {
        when (mode) {
            0 -> {
                extra.item(key = null, contentType = null, content = StateItemContent(state, 0))
                val list = (state.value as HomeUiState).filteredTasks
                extra.items(list.size, CallCallback(4, ItemKeyFactory(10), list), ListItemAccessor(list, 7), LazyItemContent(3, list, content))
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = state.value as List<Task>
                // With no key function, rows here are identified only by their position.
                extra.items(list.size, null, ListItemAccessor(list, 13), LazyItemContent(5, list, content))
            }
        }
    }
}
