package app.message.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun ConversationLambda(
    isSending: Boolean,
    chatViewModel: DirectMessageViewModel,
    userId: String?,
    token: String?,
    partnerId: String
) {
    // The send callback is recreated only when one of its captured values changes.
    val onSend = remember(chatViewModel, userId, token, partnerId) {
        { content: String -> chatViewModel.sendMessage(userId, partnerId, content) }
    }
    // The input receives only isSending and the bound callback. The partner's id and the user
    // travel inside onSend; the token is only a key.
    DirectMessageInput(isSending, onSend)
}
