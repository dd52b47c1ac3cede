/*
 * Holds the state of one chat room screen: the room id from the navigation arguments, a websocket
 * client used for sending, and an HTTP API used to delete the room. The screen reads uiState,
 * while _uiState is written both here and directly by ChatRoomEventCollector. Toast texts stay set
 * until consumeToast clears them. onCleared cancels job and then disconnects the socket.
 */
package app.ui.lambda

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.ErrorMessages
import com.example.baixiaosheng.data.network.MessageApi
import com.example.baixiaosheng.data.network.RetrofitClient
import com.example.baixiaosheng.data.network.WebSocketClient
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ChatRoomViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Construction throws if the arguments lack chatRoomId, so this screen must always be opened
     * with it.
     */
    val chatRoomId: String = savedStateHandle.get<String>("chatRoomId")!!
    val messageApi: MessageApi = RetrofitClient.messageApi
    val webSocketClient = WebSocketClient()
    var job: Job? = null
    var connectionKey: String? = null

    // 初始化UI状态, 从空数据开始
    val _uiState = MutableStateFlow(
        ChatState(
            messages = emptyList(),
            chatRoomName = "",
            chatRoomDescription = "",
            chatRoomIcon = "群",
            chatRoomCreatorId = null,
            onlineUsers = 0,
            totalMembers = 0,
            members = emptyList(),
            isLoading = true,
            isConnected = false,
            hasMore = false,
            toastMessage = null
        ))
    val uiState: StateFlow<ChatState> = _uiState.asStateFlow()

    fun consumeToast() = _uiState.update { it.copy(toastMessage = null) }

    fun sendMessage(text: String) {
        val trimmed = text.trim()
        // Whitespace-only input is dropped. Sending does not touch the message list; in the code
        // shown, entries are appended only by the collector.
        if (!trimmed.isBlank()) {
            webSocketClient.sendChatRoomMessage(chatRoomId, trimmed)
        }
    }

    /** Dissolves the room (creator) or leaves it (member); [onLeft] runs only on success. */
    fun leaveChatRoom(token: String?, onLeft: () -> Unit) {
        viewModelScope.launch {
            _uiState.update { it.copy(isDeletingRoom = true) }
            // runCatching also catches coroutine cancellation, so a cancelled request ends in
            // onFailure. A null token is sent as the text "Bearer null".
            runCatching { messageApi.deleteChatRoom("Bearer $token", chatRoomId) }
                .onSuccess {
                    _uiState.update { it.copy(isDeletingRoom = false, toastMessage = "群聊已解散") }
                    // onLeft runs after the flag is cleared and the toast is set, on the
                    // viewModelScope dispatcher.
                    onLeft()
                }
                .onFailure { failure ->
                    _uiState.update { it.copy(isDeletingRoom = false, toastMessage = ErrorMessages.format(failure.message ?: "解散失败，请稍后重试")) }
                }
        }
    }

    /**
     * The order is: cancel job, disconnect the socket, then run the base cleanup.
     */
    override fun onCleared() {
        job?.cancel()
        webSocketClient.disconnect()
        super.onCleared()
    }
}
