/*
 * Fetches the room, then its messages, then its members if there is a token, and writes all three
 * into state in a single update. The requests run one after another, so a failure skips the rest.
 * Any failure other than cancellation only clears the loading flag and sets a toast text.
 */
package app.ui.lambda

import com.example.baixiaosheng.ui.chat.model.Message
import com.example.baixiaosheng.ui.chat.model.User
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

suspend fun LoadChatRoom(
    viewModel: ChatRoomViewModel,
    token: String?
) {
    // Clearing the old toast keeps a stale error from showing again.
    viewModel._uiState.update { it.copy(isLoading = true, toastMessage = null) }
    runCatching {
        val room = viewModel.messageApi.getChatRoom(viewModel.chatRoomId)
        // Each message's timestamp is the time it was mapped, not a value from the DTO.
        val messages = viewModel.messageApi.getChatRoomMessages(viewModel.chatRoomId).map { dto ->
            Message(
                id = dto.id.toString(),
                content = dto.content,
                sender = User(dto.senderId, dto.senderName, dto.senderAvatarUrl),
                timestamp = System.currentTimeMillis()
            )
        }
        val cleanToken = token?.takeIf { it.isNotBlank() }
        val members = if (cleanToken == null) {
            emptyList()
        } else {
            // The prefix is removed and then added back, so "Bearer abc" and "abc" both become
            // "Bearer abc".
            viewModel.messageApi.getChatRoomMembers("Bearer ${cleanToken.removePrefix("Bearer ").trim()}", viewModel.chatRoomId)
        }
        Triple(room, messages, members)
    }.onSuccess { (room, messages, members) ->
        viewModel._uiState.update {
            it.copy(
                messages = messages,
                chatRoomName = room.name,
                chatRoomDescription = room.description,
                chatRoomIcon = room.icon,
                chatRoomCreatorId = room.creatorId,
                onlineUsers = room.onlineUsers,
                totalMembers = room.totalMembers,
                members = members,
                isLoading = false
            )
        }
    }.onFailure {
        // Cancellation is rethrown so that it is not reported as a load failure.
        if (it is CancellationException) throw it
        viewModel._uiState.update { state ->
            state.copy(
                isLoading = false,
                toastMessage = "聊天室暂时加载失败，请稍后重试"
            )
        }
    }
}
