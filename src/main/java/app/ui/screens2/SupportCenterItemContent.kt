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
    private val timestamp: MutableLongState
    private val subjectState: MutableState<*>
    private val messageState: MutableState<*>
    private val sendingState: MutableState<*>
    private val errorState: MutableState<*>
    private val stateData: Any
    private val userId: String
    /**
     * Chosen by the static type of stateData. A MutableState selects kind 0 and a SupportTicketDto
     * selects kind 1, and the casts in invoke depend on that pairing.
     */
    private val kind: Int
    private val viewModel: CoroutineScope

    constructor(
        context: Context,
        snackbarHostState: SnackbarHostState,
        timestamp: MutableLongState,
        subjectState: MutableState<*>,
        messageState: MutableState<*>,
        sendingState: MutableState<*>,
        errorState: MutableState<*>,
        stateData: MutableState<*>,
        userId: String,
        viewModel: CoroutineScope
    ) {
        kind = 0
        this.viewModel = viewModel
        this.context = context
        this.userId = userId
        this.subjectState = subjectState
        this.messageState = messageState
        this.sendingState = sendingState
        this.snackbarHostState = snackbarHostState
        this.errorState = errorState
        this.stateData = stateData
        this.timestamp = timestamp
    }

    constructor(
        context: Context,
        snackbarHostState: SnackbarHostState,
        timestamp: MutableLongState,
        subjectState: MutableState<*>,
        messageState: MutableState<*>,
        sendingState: MutableState<*>,
        errorState: MutableState<*>,
        stateData: SupportTicketDto,
        userId: String,
        viewModel: CoroutineScope
    ) {
        kind = 1
        this.stateData = stateData
        this.viewModel = viewModel
        this.context = context
        this.userId = userId
        this.subjectState = subjectState
        this.messageState = messageState
        this.sendingState = sendingState
        this.snackbarHostState = snackbarHostState
        this.errorState = errorState
        this.timestamp = timestamp
    }

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // In the detail item the states hold different content than their names say. subjectState
        // carries the reply draft as a String and messageState carries the sending flag as a
        // Boolean. Any other value type throws ClassCastException here.
        if (kind == 1) {
            val ticket = stateData as SupportTicketDto
            val reply = subjectState.value as String
            val sending = messageState.value as Boolean
            // Remembered without keys, so the callback stays bound to the first subjectState
            // instance for as long as this item stays composed.
            val draftChange = remember { TextFieldCallback(subjectState, 0) }
            // Rebuilt when the ticket, user, context or view model changes. The snackbar host,
            // timestamp and state holders captured the first time are kept.
            val actionLauncher = remember(viewModel, context, userId, ticket) {
                TicketActionLauncher(context, snackbarHostState, timestamp, subjectState, messageState, sendingState, errorState, ticket, userId, viewModel)
            }
            TicketDetailCard(
                ticket,
                reply,
                sending,
                draftChange,
                actionLauncher
            )
        } else {
            // Here stateData is the dialog's MutableState, not a ticket. The sending flag comes
            // from sendingState, unlike in the detail branch.
            val dialogTicket = stateData as MutableState<*>
            val subject = subjectState.value as String
            val message = messageState.value as String
            val sending = sendingState.value as Boolean
            val subjectChanged = remember { TextFieldCallback(subjectState, 1) }
            val messageChanged = remember { TextFieldCallback(messageState, 2) }
            // Not keyed on dialogTicket or the field states, so these keep their first instances
            // while the item is composed.
            val actionLauncher = remember(viewModel, context, userId) {
                TicketActionLauncher(context, snackbarHostState, timestamp, subjectState, messageState, sendingState, errorState, dialogTicket, userId, viewModel)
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
