/*
 * Binds the direct-message view model to one conversation. It records the conversation and partner
 * and starts loading history. When the token yields a non-blank access token, it also opens the
 * socket, subscribes and restarts the message collector.
 */
package app.message.detail

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ConversationConnector(
    private val chatViewModel: DirectMessageViewModel,
    private val token: String?,
    private val conversationId: String?,
    private val userId: String?,
    private val partnerId: String
) {
    internal operator fun invoke() {
        val webSocketClient = chatViewModel.webSocketClient
        val connectionKey = "$conversationId:$partnerId"
        // A repeat call for the same pair does nothing. With a null conversation id and partner
        // "p1", the key reads "null:p1", so that call is also skipped after the first.
        if (chatViewModel.connectionKey == connectionKey) return
        chatViewModel.connectionKey = connectionKey
        chatViewModel._uiState.update { it.copy(partnerId = partnerId) }
        if (conversationId.isNullOrBlank()) {
            chatViewModel._uiState.update { it.copy(toastMessage = "请先登录") }
            return
        }
        chatViewModel.viewModelScope.launch {
            chatViewModel.loadMessages(conversationId, partnerId)
        }
        // A token of "Bearer abc " becomes "abc", while a null token gives an empty string and
        // skips the socket.
        val accessToken = token?.removePrefix("Bearer ")?.trim().orEmpty()
        if (accessToken.isNotBlank()) {
            webSocketClient.connect(accessToken, conversationId, userId.orEmpty())
            webSocketClient.subscribe(conversationId)
            // Cancelling the previous job first leaves one collector running per view model.
            chatViewModel.partnerJob?.cancel()
            chatViewModel.partnerJob = chatViewModel.viewModelScope.launch {
                chatViewModel.collectMessages(partnerId)
            }
        }
    }
}
