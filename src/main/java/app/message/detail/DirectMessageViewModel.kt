package app.message.detail

import androidx.lifecycle.ViewModel
import com.example.baixiaosheng.data.network.MessageApi
import com.example.baixiaosheng.data.network.RetrofitClient
import com.example.baixiaosheng.data.network.WebSocketClient
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** One conversation with a partner: its history, the live socket and sending. */
class DirectMessageViewModel : ViewModel() {
    val messageApi: MessageApi = RetrofitClient.messageApi
    val webSocketClient = WebSocketClient()
    val _uiState = MutableStateFlow(ConversationDetailUiState())
    val uiState: StateFlow<ConversationDetailUiState> = _uiState.asStateFlow()
    var connectionKey: String? = null
    var partnerJob: Job? = null

    /**
     * Loads the history with [rawPartnerId] and goes live (ConversationConnector). The conversation
     * is keyed by the current user's id, or by [fallbackConversationId] while that is blank.
     */
    fun loadMessages(rawPartnerId: String, userId: String?, token: String?, fallbackConversationId: String?) {
        val conversationId = userId?.takeIf { it.isNotBlank() } ?: fallbackConversationId
        ConversationConnector(this, token, conversationId, userId, rawPartnerId.trim())()
    }

    /** The history between [userId] and [partnerId], oldest first (twin: ActionCoroutine case 6). */
    suspend fun loadMessages(userId: String, partnerId: String) {
        _uiState.update { it.copy(isLoading = true) }
        runCatching {
            messageApi.getHistory(userId, partnerId).map { dto ->
                DirectMessage(dto.id.toString(), dto.senderId, dto.senderName, dto.senderAvatarUrl, dto.content, dto.timestamp)
            }
        }.onSuccess { messages ->
            // The peer's name from the history, if any, becomes the title
            val title = messages.firstOrNull { it.senderId == partnerId }?.senderName ?: "私信"
            _uiState.update { it.copy(partnerName = title, messages = messages, isLoading = false) }
        }.onFailure {
            _uiState.update { it.copy(isLoading = false) }
        }
    }

    /** Sends [content] to [partnerId]; it shows when the server's copy comes back on the socket. */
    fun sendMessage(userId: String?, partnerId: String, content: String) {
        val text = content.trim()
        if (userId.isNullOrBlank() || text.isEmpty()) return
        webSocketClient.sendMessage(partnerId, text)
    }

    fun clearToast() = _uiState.update { it.copy(toastMessage = null) }

    override fun onCleared() {
        partnerJob?.cancel()
        webSocketClient.disconnect()
        super.onCleared()
    }
}

/** Feeds the socket's events for [partnerId] into the state until the collecting job is cancelled. */
suspend fun DirectMessageViewModel.collectMessages(partnerId: String) {
    webSocketClient.events.collect(ConversationEventCollector(this, partnerId))
}
