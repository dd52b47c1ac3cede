/*
 * Provides suspend helpers for chat screens that report results through callbacks or Compose state
 * instead of throwing. createChatRoom sends a built request through the view model's messageApi,
 * reloads rooms on success and reports the outcome to onResult. loadPublicProfile fetches a
 * profile into state, brackets the call with isLoading, and shows a snackbar only when the call
 * throws.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.chatrooms.loadChatRooms
import com.example.baixiaosheng.R
import com.example.baixiaosheng.data.network.CreateChatRoomRequestDto
import com.example.baixiaosheng.data.network.ProfileApi
import com.example.baixiaosheng.data.network.PublicProfileResponseDto
import com.example.baixiaosheng.data.network.SupportApi
import com.example.baixiaosheng.data.network.SupportTicketDto
import com.example.baixiaosheng.ui.chatrooms.model.ChatRoomCategory

internal suspend fun createChatRoom(
    name: String,
    description: String,
    category: ChatRoomCategory,
    icon: String,
    viewModel: ChatRoomViewModel,
    authToken: String,
    onResult: (Boolean, String) -> Unit
) {
    // Fields are trimmed, a blank icon falls back to the category's icon, and visibility and
    // language are fixed.
    val request = CreateChatRoomRequestDto(
        name = name.trim(),
        description = description.trim(),
        category = category.name,
        icon = icon.trim().ifBlank { category.icon },
        isPublic = true,
        lang = "zh"
    )
    runCatching {
        // Normalises the token to one prefix, so "abc" and "Bearer abc" both send "Bearer abc".
        viewModel.messageApi.createChatRoom(
            authToken = "Bearer ${authToken.removePrefix("Bearer ").trim()}",
            request = request
        )
    }.onSuccess {
        // The list is reloaded before onResult runs, so the callback fires after the refresh.
        viewModel.loadChatRooms()
        onResult(true, "聊天室已创建")
    }.onFailure { error ->
        onResult(false, error.message ?: "创建失败，请稍后重试")
    }
}

internal suspend fun loadPublicProfile(
    userId: String?,
    authToken: String,
    isLoading: MutableState<Boolean>,
    profile: MutableState<PublicProfileResponseDto?>,
    snackbarHostState: SnackbarHostState,
    context: Context
) {
    // A null or blank id returns without touching isLoading or profile.
    val id = userId ?: return
    if (id.isBlank()) return
    isLoading.value = true
    // An unsuccessful HTTP response leaves profile unchanged and shows no snackbar.
    runCatching { ProfileApi.getPublicProfile(authToken, id) }
        .onSuccess { response -> if (response.isSuccessful) profile.value = response.body() }
        .onFailure { snackbarHostState.showSnackbar(it.message ?: context.getString(R.string.network_error)) }
    // showSnackbar suspends until the snackbar is dismissed, so isLoading stays true while an
    // error is shown.
    isLoading.value = false
}
