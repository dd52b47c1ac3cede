/*
 * Validates the stored token and then either shows a snackbar notice or starts chat room creation,
 * taking four untyped arguments as name, description, category and icon. With a token, it passes a
 * kind 0 ScreenLambda as the result callback, which shows the returned message and closes the
 * dialog only on success.
 */
package app.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.example.baixiaosheng.ui.chatrooms.model.ChatRoomCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChatRoomSubmitAction(
    val scope: CoroutineScope,
    val viewModel: ChatRoomViewModel,
    val tokenState: State<String?>,
    val hostState: SnackbarHostState,
    val dialogVisible: MutableState<*>,
) : (Any?, Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // The arguments must arrive in the order name, description, category, icon, or these casts
        // throw ClassCastException.
        val name = p1 as String
        val description = p2 as String
        val category = p3 as ChatRoomCategory
        val icon = p4 as String
        var token = tokenState.value
        // A blank or whitespace-only token is treated as missing, so it never reaches the create
        // call.
        if (token == null || token.isBlank()) {
            token = null
        }
        if (token == null) {
            scope.launch(
                block = SnackbarNoticeCoroutine(hostState, null, 0) as suspend CoroutineScope.() -> Unit,
            )
        } else {
            val onResult = ScreenLambda(scope, hostState, dialogVisible, 0)
            // Runs in viewModelScope rather than the passed scope, so the request lives as long as
            // the view model.
            viewModel.viewModelScope.launch(
                block = ChatRoomCreateCoroutine(name, description, category, icon, viewModel, token, onResult, null)
                    as suspend CoroutineScope.() -> Unit,
            )
        }
        return Unit
    }
}
