package app.ui.screens

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.posttask.primaryColor
import com.example.baixiaosheng.ui.chatrooms.model.ChatRoomCategory

/**
 * Item content of a chip row: the chip at the index selects its
 * value into [state]. kind 0: chat-room categories (the value is the enum name); else: plain
 * strings such as the bounty categories.
 */
class ChipItemContent(
    private val items: List<Any>,
    private val state: MutableState<String>,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(index: Int) {
        val item = items[index]
        val value = if (kind == 0) (item as ChatRoomCategory).name else item as String
        FilterChip(
            selected = state.value == value,
            onClick = { state.value = value },
            label = {
                Text(if (kind == 0) stringResource((item as ChatRoomCategory).titleRes) else value, fontWeight = FontWeight.Medium)
            },
            shape = RoundedCornerShape(18.dp),
            colors = FilterChipDefaults.filterChipColors(
                containerColor = Color.White,
                labelColor = Color(0xFF4B5563),
                selectedContainerColor = primaryColor,
                selectedLabelColor = Color.White,
            ),
            border = null,
        )
    }
}
