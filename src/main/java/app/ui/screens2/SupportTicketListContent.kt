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

/**
 * 工单列表内容块：先渲染顶部条目，再按加载/空态展示状态，否则展示工单列表；
 * 传入的工单不为空时在列表后追加一个条目。
 */
fun LazyListScope.SupportTicketListContent(
    navigator: CoroutineScope,
    context: Context,
    errorState: MutableState<String?>,
    inputState: MutableState<String>,
    selectedState: MutableState<Boolean>,
    loadingState: MutableState<Boolean>,
    ticketsState: MutableState<List<SupportTicketDto>>,
    pendingState: MutableState<Boolean>,
    ticket: SupportTicketDto?,
    subject: String,
    snackbarHostState: SnackbarHostState,
    timestamp: MutableLongState
) {
    item { SupportCenterItem(navigator, context, errorState, inputState, selectedState, snackbarHostState, loadingState, ticketsState, subject, timestamp) }
    // Loading is checked first, so any tickets already in the list stay hidden until loading ends.
    if (loadingState.value) {
        item { SupportTicketLoading() }
    } else if (ticketsState.value.isEmpty()) {
        item { SupportTicketEmpty() }
    } else {
        item { SupportTicketHeader() }
        // The id is the item key, so ids must be unique within the list; Compose fails on
        // duplicate keys.
        items(ticketsState.value, key = { it.id }) { item ->
            SupportTicketItem(item, ticket, timestamp)
        }
        // The detail item is added only in the non-empty branch, so a non-null ticket is not shown
        // while loading or when the list is empty.
        if (ticket != null) {
            item { SupportTicketDetailItem(navigator, context, snackbarHostState, timestamp, pendingState, selectedState, loadingState, ticketsState, ticket, subject) }
        }
    }
}
