/*
 * Builds one item of a lazy list on the support screen: either a create-ticket form or one
 * ticket's detail. The static type of stateData at construction decides which. Both paths read
 * current values out of the shared MutableState holders, so the item recomposes when those holders
 * change. Each path also wraps field holders in remembered TextFieldCallback instances and builds
 * a remembered TicketActionLauncher that gets every holder plus the token and coroutine scope. The
 * values and callbacks then go to TicketDetailCard or createTicketCard, which receive no state
 * holders themselves.
 */
package app.ui.screens2

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.example.baixiaosheng.data.network.SupportTicketDto
import kotlinx.coroutines.CoroutineScope
import login.TicketActionLauncher

// kind 0: the create-ticket item; kind 1: the detail item of one ticket
class SupportCenterItemContent : @Composable (LazyItemScope) -> Unit {
    private val context: Context
    private val snackbarHostState: SnackbarHostState
    private val selectedId: MutableLongState
    private val subjectState: MutableState<*>
    private val messageState: MutableState<*>
    private val sendingState: MutableState<*>
    private val loadingState: MutableState<*>
    /**
     * Typed Any because it holds either the ticket list's MutableState or a SupportTicketDto. kind
     * records which one, and invoke casts by it.
     */
    private val stateData: Any
    private val authToken: String
    private val kind: Int
    private val coroutineScope: CoroutineScope

    /**
     * The two overloads differ only in the type of stateData, so passing a MutableState here gives
     * kind 0.
     */
    constructor(
        context: Context,
        snackbarHostState: SnackbarHostState,
        selectedId: MutableLongState,
        subjectState: MutableState<*>,
        messageState: MutableState<*>,
        sendingState: MutableState<*>,
        loadingState: MutableState<*>,
        stateData: MutableState<*>,
        authToken: String,
        coroutineScope: CoroutineScope
    ) {
        kind = 0
        this.coroutineScope = coroutineScope
        this.context = context
        this.authToken = authToken
        this.subjectState = subjectState
        this.messageState = messageState
        this.sendingState = sendingState
        this.snackbarHostState = snackbarHostState
        this.loadingState = loadingState
        this.stateData = stateData
        this.selectedId = selectedId
    }

    constructor(
        context: Context,
        snackbarHostState: SnackbarHostState,
        selectedId: MutableLongState,
        subjectState: MutableState<*>,
        messageState: MutableState<*>,
        sendingState: MutableState<*>,
        loadingState: MutableState<*>,
        stateData: SupportTicketDto,
        authToken: String,
        coroutineScope: CoroutineScope
    ) {
        // Only the SupportTicketDto overload sets kind 1, which is what makes the ticket cast in
        // invoke hold.
        kind = 1
        this.stateData = stateData
        this.coroutineScope = coroutineScope
        this.context = context
        this.authToken = authToken
        this.subjectState = subjectState
        this.messageState = messageState
        this.sendingState = sendingState
        this.snackbarHostState = snackbarHostState
        this.loadingState = loadingState
        this.selectedId = selectedId
    }

    @Composable
    override fun invoke(scope: LazyItemScope) {
        if (kind == 1) {
            val ticket = stateData as SupportTicketDto
            // The holders are MutableState<*>, so these casts carry the type contract. For a
            // detail item, subjectState must hold a String and messageState a Boolean, or
            // composition throws ClassCastException.
            val reply = subjectState.value as String
            val sending = messageState.value as Boolean
            // remember without keys keeps the first callback. It stays bound to the subjectState
            // seen on first composition, even if a later instance brings another holder.
            val draftChange = remember { TextFieldCallback(subjectState, 0) }
            // Rebuilt when the ticket, token, context or coroutine scope changes. The snackbar
            // host, selectedId and state holders captured the first time are kept.
            val actionLauncher = remember(coroutineScope, context, authToken, ticket) {
                TicketActionLauncher(context, snackbarHostState, selectedId, subjectState, messageState, sendingState, loadingState, ticket, authToken, coroutineScope)
            }
            TicketDetailCard(
                ticket,
                reply,
                sending,
                draftChange,
                actionLauncher
            )
        } else {
            // Here stateData is the ticket list's MutableState, not a ticket. The sending flag
            // comes from sendingState, unlike in the detail branch.
            val ticketsState = stateData as MutableState<*>
            // In the create branch all three casts apply: subjectState and messageState must hold
            // a String, and sendingState a Boolean.
            val subject = subjectState.value as String
            val message = messageState.value as String
            val sending = sendingState.value as Boolean
            // Each field holder gets its own callback, tagged by a different integer. Both
            // callbacks are kept for as long as the item stays in composition.
            val subjectChanged = remember { TextFieldCallback(subjectState, 1) }
            val messageChanged = remember { TextFieldCallback(messageState, 2) }
            // Not keyed on ticketsState or the field states, so these keep their first instances
            // while the item is composed.
            val actionLauncher = remember(coroutineScope, context, authToken) {
                TicketActionLauncher(context, snackbarHostState, selectedId, subjectState, messageState, sendingState, loadingState, ticketsState, authToken, coroutineScope)
            }
            createTicketCard(
                subject,
                message,
                sending,
                subjectChanged,
                messageChanged,
                actionLauncher
            )
        }
    }
}
