/*
 * Turns one function-typed object into one of several unrelated callbacks. The constructor stores
 * four untyped captures and an id, and invoke casts them back to the types that case expects. Ids
 * 0 to 3 hold their logic here: a location-permission result, a legal-document list, a message
 * list and sending a message. These return Unit, while other ids forward the captures and the
 * argument to outside functions and return what those return. Captures and id must match, or the
 * first call throws ClassCastException.
 */
package app.posttask

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.i
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState
import androidx.compose.foundation.text.input.internal.selection.f
import androidx.compose.foundation.text.input.internal.selection.h
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.internal.NavControllerImpl
import app.message.detail.ConversationDetailUiState
import app.message.detail.ConversationDetailViewModel
import app.message.detail.DirectMessage
import app.message.detail.MessageListItem
import app.ui.screens2.LegalDocumentContent
import app.ui.screens2.LegalDocumentFooter
import app.ui.screens2.LegalDocumentTitle
import app.ui.screens2.LegalSection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Several callbacks sharing one class; [id] selects which one runs.
class CallbackFactory(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val id: Int,
) : (Any?) -> Any? {

    /**
     * Stores context second and title third, swapping the parameter order, so case 1 must read
     * second as Context and third as String; CallbackFactory(list, "Terms", ctx, "foot") stores
     * second = ctx, third = "Terms".
     */
    constructor(sections: List<LegalSection>, title: String, context: Context, footerText: String) :
        this(sections, context, title, footerText, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? = when (id) {
        // p maps each permission to its granted flag, and a single granted entry is enough to
        // start locating in locationScope; if every entry is denied, or the map is empty, only a
        // snackbar suggesting manual search is shown.
        0 -> {
            val locationScope = first as CoroutineScope
            val context = second as Context
            val isLocating = third as MutableState<Boolean>
            val snackbarHostState = fourth as SnackbarHostState
            val permissions = p as Map<*, *>
            if (permissions.values.any { it as Boolean }) {
                locationScope.launch {
                    getCurrentLocation(context, isLocating, locationScope, snackbarHostState)
                }
            } else {
                showSnackbar(locationScope, snackbarHostState, "没有定位权限，可以手动搜索或输入地点")
            }
            Unit
        }

        1 -> {
            val sections = first as List<LegalSection>
            val title = third as String
            val context = second as Context
            val footerText = fourth as String
            // The title item comes first, then one item per section in list order, then the
            // footer, so an empty sections list still yields title and footer.
            val scope = p as LazyListScope
            scope.item {
                LegalDocumentTitle(title)
            }
            for (section in sections) {
                scope.item {
                    LegalDocumentContent(section)
                }
            }
            scope.item {
                LegalDocumentFooter(context, footerText)
            }
            Unit
        }

        // Rows are keyed by message id, which LazyList requires to be unique, so each row keeps
        // its state when messages are inserted or reordered.
        2 -> {
            val messages = first as List<DirectMessage>
            val currentUserId = second as String
            val currentUserName = third as String
            val onAvatarClick = fourth as () -> Unit
            (p as LazyListScope).items(
                messages,
                key = { it.id }
            ) { message ->
                MessageListItem(
                    message,
                    currentUserId,
                    currentUserName,
                    onAvatarClick,
                )
            }
            Unit
        }

        3 -> {
            val viewModel = first as ConversationDetailViewModel
            val currentUserId = second as String?
            val currentUserName = third as String
            val partnerId = fourth as String
            val stateFlow = viewModel.uiState
            // Trimming happens before both the blank check and sending, so "  hi " is sent as "hi"
            // and whitespace-only input does nothing.
            val text = (p as String).trim()
            if (!text.isBlank()) {
                // When canSendMessage refuses, only a toast message is put into the state and
                // nothing reaches the repository.
                if (!stateFlow.value.canSendMessage(currentUserId)) {
                    // Each pass re-reads the current state and compareAndSet retries until no
                    // other writer changed uiState in between, so concurrent updates are not lost.
                    var previous: ConversationDetailUiState
                    do {
                        previous = stateFlow.value
                        val newState = previous.copy(toastMessage = "对方回复前只能发送一条私信")
                    } while (!stateFlow.compareAndSet(previous, newState))
                } else {
                    viewModel.repository.sendMessage(partnerId, text)
                    var previous: ConversationDetailUiState
                    do {
                        previous = stateFlow.value
                        // The local entry is appended as soon as sendMessage returns; its id is
                        // "local-" plus the clock, a null user id becomes an empty sender id, and
                        // a blank name falls back to a fixed label.
                        val msg = DirectMessage(
                            id = "local-" + System.currentTimeMillis(),
                            senderId = currentUserId ?: "",
                            senderName = currentUserName.takeIf { it.isNotBlank() } ?: "我",
                            content = text,
                            timestamp = "刚刚"
                        )
                        val newState = previous.copy(
                            messages = previous.messages + msg
                        )
                    } while (!stateFlow.compareAndSet(previous, newState))
                }
            }
            Unit
        }

        // Returns whatever the called function returns rather than Unit.
        4 -> i(
            first as LegacyTextFieldState,
            second as TextInputService,
            third as TextFieldValue,
            fourth as ImeOptions,
            p as DisposableEffectScope
        )

        5 -> h(
            first as State<*>,
            second as ContextMenuState,
            third as (Any?, Any?) -> Unit,
            fourth as TextFieldSelectionState,
            p as ContextMenuScope
        )

        6 -> f(
            first as () -> Unit,
            second as () -> Unit,
            third as TextFieldSelectionState,
            fourth as TextToolbarState,
            p as TextContextMenuSession
        )

        else -> NavControllerImpl.b(
            first as kotlin.jvm.internal.B,
            second as NavControllerImpl,
            third as NavDestination,
            fourth as Bundle?,
            p as NavBackStackEntry
        )
    }
}
