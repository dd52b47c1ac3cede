/*
 * Holds chat room screen state in a private-style MutableStateFlow exposed read-only as uiState,
 * and starts loadChatRooms in viewModelScope on creation. filterByCategory derives the visible
 * list from allChatRooms. shiftCategory steps through the category enum order by calling
 * filterByCategory. createChatRoom wraps the callback-based helper into a Result.
 */
package app.ui.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chatrooms.loadChatRooms
import com.example.baixiaosheng.data.network.MessageApi
import com.example.baixiaosheng.data.network.RetrofitClient
import com.example.baixiaosheng.ui.chatrooms.model.ChatRoom
import com.example.baixiaosheng.ui.chatrooms.model.ChatRoomCategory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ChatRoomViewModel : ViewModel() {

    val messageApi: MessageApi = RetrofitClient.messageApi

    val _uiState = MutableStateFlow(
        LocationState(
            chatRooms = emptyList(),
            filteredChatRooms = emptyList(),
            selectedCategory = ChatRoomCategory.ALL,
            isLoading = false,
        )
    )
    val uiState: StateFlow<LocationState> = _uiState.asStateFlow()

    /**
     * This is the unfiltered source read by filterByCategory. Changing it does not update uiState
     * until the next filter call.
     */
    var allChatRooms: List<ChatRoom> = emptyList()

    init {
        viewModelScope.launch { loadChatRooms() }
    }

    fun filterByCategory(category: ChatRoomCategory) {
        val filteredRooms = if (category == ChatRoomCategory.ALL) {
            allChatRooms
        } else {
            allChatRooms.filter { it.category == category }
        }
        // Both lists are republished together with the category, keeping chatRooms in step with
        // allChatRooms.
        _uiState.update { current ->
            current.copy(
                chatRooms = allChatRooms,
                filteredChatRooms = filteredRooms,
                selectedCategory = category
            )
        }
    }

    // Moves the selected category by the given offset, clamped to the available categories
    fun shiftCategory(offset: Int) {
        val entries = ChatRoomCategory.entries
        // A category missing from entries is treated as index 0.
        val currentIndex = entries.indexOf(_uiState.value.selectedCategory).takeIf { it >= 0 } ?: 0
        // With five entries (lastIndex 4), current index 3 and offset +2, the 5 is clamped to 4.
        val newIndex = (offset + currentIndex).coerceIn(0, entries.lastIndex)
        // At either end the clamped index equals the current one, so nothing is republished.
        if (newIndex != currentIndex) {
            filterByCategory(entries[newIndex])
        }
    }

    /** Creates the room with [authToken] as the caller's token; the list is reloaded on success. */
    suspend fun createChatRoom(name: String, description: String, category: ChatRoomCategory, authToken: String): Result<String> {
        // This starts as a failure and is replaced by the callback. The helper invokes the
        // callback before returning, so the value is set by the return.
        var result = Result.failure<String>(IllegalStateException())
        // An empty icon makes the helper use the category's own icon.
        app.ui.screens.createChatRoom(name, description, category, "", this, authToken) { ok, message ->
            result = if (ok) Result.success(message) else Result.failure(IllegalStateException(message))
        }
        return result
    }

}
