package login

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.example.baixiaosheng.R
import com.example.baixiaosheng.data.UserManager
import com.example.baixiaosheng.data.network.AuthApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.Response

suspend fun loginHandler(
    cooldown: MutableState<Boolean>,
    requestEmail: String,
    code: MutableState<String>,
    nickname: MutableState<String>,
    userManager: UserManager,
    scope: CoroutineScope,
    context: Context,
    navController: () -> Unit,
    retryAfterResponse: MutableState<Response<*>?>,
    snackbarHostState: SnackbarHostState,
    error: MutableState<String>,
    sending: MutableState<Boolean>,
    email: MutableState<String>,
    acceptedConsents: MutableState<Set<String>>
) {
    // Cooldown stays true only while the request itself runs.
    cooldown.value = true
    runCatching {
        // The login user is the requestEmail argument, not the email state.
        val username = requestEmail
        val password = code.value
        // A blank nickname is sent as a null display name.
        val displayname = nickname.value.trim().ifBlank { null }
        val clientInfo = buildClientDeviceInfo(
            userManager = userManager
        )
        AuthApi.login(
            user = username,
            pass = password,
            displayname = displayname,
            clientDevice = clientInfo
        )
    }.onSuccess { response ->
        scope.launch {
            // Launched in the given scope, so this function returns and clears cooldown without
            // waiting; all response handling, including error codes, happens there.
            ChatRoomCreateCoroutine(
                response = response,
                context = context,
                userManager = userManager,
                navController = navController,
                retryAfterResponse = retryAfterResponse,
                snackbarHostState = snackbarHostState,
                error = error,
                sending = sending,
                email = email,
                acceptedConsents = acceptedConsents
            )
        }
    }.onFailure {
        // Any exception from building device info or the request gets this fixed message.
        val message = context.getString(R.string.msg_send_email_code)
        showMessageSnackbar(
            snackbarHostState = snackbarHostState,
            error = error,
            sending = sending,
            message = message,
            isError = true
        )
    }
    cooldown.value = false
}
