package app.ui.lambda

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.example.baixiaosheng.data.network.MessageApi
import com.example.baixiaosheng.data.network.RetrofitClient
import com.example.baixiaosheng.data.network.WebSocketClient
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ChatRoomViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Construction throws if the saved state has no "chatRoomId".
     */
    private val chatRoomId: String = savedStateHandle.get<String>("chatRoomId")!!
    private val messageApi: MessageApi = RetrofitClient.messageApi
    private val webSocketClient = WebSocketClient()
    private var job: Job? = null
    private var currentRoomName: String? = null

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

    override fun onCleared() {
        // The job is cancelled before the socket is closed.
        job?.cancel()
        webSocketClient.disconnect()
        super.onCleared()
    }
}
