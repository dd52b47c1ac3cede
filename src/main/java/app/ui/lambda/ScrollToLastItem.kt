/*
 * Animates the list to its last message and does nothing when the list is empty.
 */
package app.ui.lambda

import androidx.compose.foundation.lazy.LazyListState
import com.example.baixiaosheng.ui.chat.model.Message

suspend fun ScrollToLastItem(
    filtered: List<Message>,
    listState: LazyListState
) {
    if (filtered.isNotEmpty()) {
        listState.animateScrollToItem(filtered.lastIndex)
    }
}
