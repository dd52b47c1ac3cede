/*
 * Holds one immutable snapshot of a chat room screen, which other code replaces through copy. It
 * starts with isLoading true and isConnected false, so a new screen shows loading until a load
 * finishes.
 */
package app.ui.lambda

import com.example.baixiaosheng.ui.chat.model.Message
import com.example.baixiaosheng.data.network.ChatRoomMemberDto

data class ChatState(
    val messages: List<Message> = emptyList(),
    val chatRoomName: String = "",
    val chatRoomDescription: String = "",
    val chatRoomIcon: String = "",
    val chatRoomCreatorId: String? = null,
    val onlineUsers: Int = 0,
    val totalMembers: Int = 0,
    val members: List<ChatRoomMemberDto> = emptyList(),
    val isLoading: Boolean = true,
    val isConnected: Boolean = false,
    val hasMore: Boolean = false,
    val isDeletingRoom: Boolean = false,
    val toastMessage: String? = null
)
