/*
 * Maps each event from the chat socket onto the view model's shared UI state. Connection events
 * flip the connected flag, incoming room messages are appended once, and server or transport
 * errors set a toast text. Every change goes through update on viewModel._uiState, so the
 * collector keeps no state of its own and only has an effect while it is being collected.
 */
package app.ui.lambda

import app.util.ErrorMessages
import com.example.baixiaosheng.data.network.WsEvent
import com.example.baixiaosheng.ui.chat.model.Message
import com.example.baixiaosheng.ui.chat.model.User
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ChatRoomEventCollector(val viewModel: ChatRoomViewModel) : FlowCollector<WsEvent> {
    override suspend fun emit(value: WsEvent) {
        when (value) {
            WsEvent.Connected -> viewModel._uiState.update { it.copy(isConnected = true) }
            WsEvent.Disconnected -> viewModel._uiState.update { it.copy(isConnected = false) }
            is WsEvent.ChatRoomMessageReceived -> {
                val incoming = value.message
                // update re-runs this lambda if another writer changed the state in the meantime,
                // so the duplicate check always sees the latest list.
                viewModel._uiState.update { current ->
                    // A message with a server id that is already listed is not added again
                    if (current.messages.any { it.id == incoming.id.toString() && incoming.id > 0L }) {
                        current
                    } else {
                        // An id of zero or below gets a local id from the clock, for example
                        // remote-1700000000000, and the timestamp is the local receive time, not a
                        // server time.
                        current.copy(
                            messages = current.messages + Message(
                                if (incoming.id > 0L) incoming.id.toString() else "remote-${System.currentTimeMillis()}",
                                incoming.content,
                                User(incoming.senderId, incoming.senderName, incoming.senderAvatarUrl),
                                System.currentTimeMillis(),
                            )
                        )
                    }
                }
            }
            is WsEvent.ServerErrorReceived -> viewModel._uiState.update { it.copy(toastMessage = ErrorMessages.toDisplayText(value.message)) }
            is WsEvent.Error -> viewModel._uiState.update { it.copy(toastMessage = "连接不稳定，消息可能稍后送达") }
            else -> Unit
        }
    }
}
