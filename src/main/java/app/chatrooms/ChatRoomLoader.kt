package app.chatrooms

import app.ui.screens.ChatRoomViewModel
import com.example.baixiaosheng.data.network.ChatRoomDto
import com.example.baixiaosheng.ui.chatrooms.model.ChatRoom
import com.example.baixiaosheng.ui.chatrooms.model.ChatRoomCategory

/** Loads the chat rooms; on any failure the list is emptied. The current filter is reapplied either way. */
suspend fun ChatRoomViewModel.loadChatRooms() {
    // A failed fetch clears the list rather than keeping stale rooms, so the filter then yields
    // nothing.
    runCatching { messageApi.getChatRooms("zh").map { toChatRoom(it) } }
        .onSuccess {
            allChatRooms = it
            filterByCategory(uiState.value.selectedCategory)
        }
        .onFailure {
            allChatRooms = emptyList()
            filterByCategory(uiState.value.selectedCategory)
        }
}

/** A category name the app does not know counts as OTHER. */
fun toChatRoom(dto: ChatRoomDto): ChatRoom = ChatRoom(
    id = dto.id,
    name = dto.name,
    description = dto.description,
    category = ChatRoomCategory.entries.firstOrNull { it.name == dto.category } ?: ChatRoomCategory.OTHER,
    onlineUsers = dto.onlineUsers,
    totalMembers = dto.totalMembers,
    icon = dto.icon,
    creatorId = dto.creatorId,
)
