/*
 * Turns socket events into updates of the view model's state for a single partner. Connected and
 * Disconnected toggle isConnected. Received messages that involve the partner are appended, and
 * the partner name is refreshed when the partner sent the message. Server errors and error reasons
 * become toastMessage, and all other events are ignored.
 */
package app.message.detail

import com.example.baixiaosheng.data.network.WsEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ConversationEventCollector(
    private val viewModel: DirectMessageViewModel,
    private val partnerId: String,
) : FlowCollector<WsEvent> {
    override suspend fun emit(event: WsEvent) {
        when (event) {
            WsEvent.Connected -> viewModel._uiState.update { it.copy(isConnected = true) }
            WsEvent.Disconnected -> viewModel._uiState.update { it.copy(isConnected = false) }
            is WsEvent.MessageReceived -> {
                val message = event.message
                // A message passes this filter when the partner is its sender or its receiver, so
                // the user's own messages to the partner are appended as well.
                if (message.senderId == partnerId || message.receiverId == partnerId) {
                    // update performs an atomic read-modify-write, so concurrent changes to the
                    // state are not lost.
                    viewModel._uiState.update { state ->
                        state.copy(
                            partnerName = if (message.senderId == partnerId) {
                                message.senderName
                            } else {
                                state.partnerName
                            },
                            messages = state.messages + DirectMessage(
                                id = message.id.toString(),
                                senderId = message.senderId,
                                senderName = message.senderName,
                                senderAvatarUrl = message.senderAvatarUrl,
                                content = message.content,
                                timestamp = message.timestamp,
                            ),
                        )
                    }
                }
            }

            is WsEvent.ServerErrorReceived -> {
                viewModel._uiState.update { it.copy(toastMessage = event.message) }
            }

            is WsEvent.Error -> {
                viewModel._uiState.update { it.copy(toastMessage = event.reason) }
            }

            else -> Unit
        }
    }
}
