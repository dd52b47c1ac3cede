package app.ui.screens2

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.example.baixiaosheng.data.network.SupportTicketDto
import kotlinx.coroutines.CoroutineScope

/**
 * 两段式列表内容：顶部条目与操作条目。
 */
fun LazyListScope.HeaderAndActionsContent(
    context: Context,
    titleState: MutableState<*>,
    subtitleState: MutableState<*>,
    primaryState: MutableState<*>,
    secondaryState: MutableState<*>,
    tertiaryState: MutableState<*>,
    extraState: MutableState<*>,
    onHeaderClick: () -> Unit,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    onTertiaryAction: () -> Unit,
    navigator: CoroutineScope
) {
    // The header always comes before the actions item.
    item { HeaderSectionItem(onHeaderClick, titleState, subtitleState) }
    item {
        ActionsSectionItem(
            navigator, context, onPrimaryAction, onSecondaryAction, onTertiaryAction,
            primaryState, secondaryState, tertiaryState, extraState
        )
    }
}
