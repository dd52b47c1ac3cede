package app.ui.screens

import com.example.baixiaosheng.ui.chatrooms.model.ChatRoom
import com.example.baixiaosheng.ui.chatrooms.model.ChatRoomCategory

/** The room list's state: every room, the rooms of the selected category, and the filter chips. */
data class LocationState(
    val chatRooms: List<ChatRoom>,
    val filteredChatRooms: List<ChatRoom>,
    val selectedCategory: ChatRoomCategory,
    val isLoading: Boolean,
    val categories: List<ChatRoomCategory> = ChatRoomCategory.entries,
)
