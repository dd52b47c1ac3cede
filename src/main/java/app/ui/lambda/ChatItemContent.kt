/*
 * Two small holders each keep a list, a selected id and a callback, and draw one row of a lazy
 * list by index through an invoke operator on LazyItemScope. The chip holder marks a category chip
 * selected when its string equals selectedId. The chat holder draws a MessageBubble and treats a
 * message as the user's own when its sender id equals selectedId. Both read items[index], so
 * callers must pass an index inside the list.
 */
package app.ui.lambda

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.posttask.CategoryChipLabel
import app.posttask.primaryColor
import com.example.baixiaosheng.ui.chat.model.Message

class CategoryChipItemContent(
    private val items: List<String>,
    private val selectedId: String?,
    private val onClick: (String) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val item = items[index]
        // A null selectedId matches no item, so no chip shows as selected.
        val selected = item == selectedId
        FilterChip(
            selected = selected,
            onClick = { onClick(item) },
            label = {
                CategoryChipLabel(item)
            },
            shape = RoundedCornerShape(18.dp),
            colors = FilterChipDefaults.filterChipColors(
                containerColor = Color.White,
                labelColor = Color(0xFF4B5563),
                selectedContainerColor = primaryColor,
                selectedLabelColor = Color.White,
            ),
            border = null
        )
    }


}

class ChatItemContent(
    private val items: List<Message>,
    private val selectedId: String?,
    private val onClick: (Message) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val message = items[index]
        // Only a long press reaches onClick; the bubble is given no plain tap handler here.
        MessageBubble(
            message = message,
            isSelf = message.sender.id == selectedId,
            onLongPress = {
                onClick(message)
            }
        )
    }
}
