package app.search

import androidx.lifecycle.ViewModel
import com.example.baixiaosheng.data.network.MessageApi
import com.example.baixiaosheng.data.network.RetrofitClient
import com.example.baixiaosheng.data.network.UserSearchDto
import kotlinx.coroutines.flow.MutableStateFlow

data class UserSearchUiState(
    val results: List<UserSearchDto> = emptyList(),
    val isSearching: Boolean = false,
    val errorMessage: String? = null,
)

/** State of a user search; ActionCoroutine case 5 runs the search into it. No screen shows it yet. */
class UserSearchViewModel : ViewModel() {
    val messageApi: MessageApi = RetrofitClient.messageApi
    val _uiState = MutableStateFlow(UserSearchUiState())
}
