/*
 * Starts a chat room session once for each combination of token, user and room. It always launches
 * the REST load. Only when a token and a user id are both present does it also connect the socket,
 * subscribe to the user and the room, and restart the job that feeds socket events into the view
 * model.
 */
package app.ui.lambda

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun ConnectChatRoom(
    viewModel: ChatRoomViewModel,
    token: String?,
    currentUserId: String?,
    currentUserName: String
) {
    val roomKey = "${token.orEmpty()}:${currentUserId}:${viewModel.chatRoomId}"
    // A repeat call with the same key returns here, so it neither reloads nor reconnects.
    if (viewModel.connectionKey == roomKey) return

    viewModel.connectionKey = roomKey
    viewModel.viewModelScope.launch {
        LoadChatRoom(viewModel, token)
    }

    val authToken = token?.removePrefix("Bearer ")?.trim()
    if (authToken.isNullOrBlank() || currentUserId.isNullOrBlank()) return

    viewModel.webSocketClient.connect(authToken, currentUserId, currentUserName)
    viewModel.webSocketClient.subscribe(currentUserId)
    viewModel.webSocketClient.subscribeChatRoom(viewModel.chatRoomId)
    // Cancelling the previous collector leaves only one stream writing to state.
    viewModel.job?.cancel()
    viewModel.job = viewModel.viewModelScope.launch {
        ObserveChatRoom(viewModel)
    }
}

/** Feeds the socket's events into the view model's state until the collecting job is cancelled. */
suspend fun ObserveChatRoom(viewModel: ChatRoomViewModel) {
    viewModel.webSocketClient.events.collect(ChatRoomEventCollector(viewModel))
}
