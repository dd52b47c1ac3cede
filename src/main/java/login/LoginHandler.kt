package login

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.example.baixiaosheng.R
import com.example.baixiaosheng.data.UserManager
import com.example.baixiaosheng.data.network.AuthApi
import kotlinx.coroutines.CancellationException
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
    retryAfterResponse: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState,
    error: MutableState<String?>,
    sending: MutableState<Boolean>,
    email: MutableState<LoginMode>,
    acceptedConsents: MutableState<Int>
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
            manager = userManager
        )
        AuthApi.login(
            username = username,
            password = password,
            captcha = displayname,
            clientInfo = clientInfo
        )
    }.onSuccess { response ->
        scope.launch {
            // Launched in the given scope, so this function returns and clears cooldown without
            // waiting; all response handling, including error codes, happens there.
            LoginResponseHandler(
                response = response,
                context = context,
                userManager = userManager,
                navigator = navController,
                isPhoneMode = retryAfterResponse,
                snackbarHostState = snackbarHostState,
                messageState = error,
                dialogState = sending,
                loginMode = email,
                countdown = acceptedConsents
            ).handle()
        }
    }.onFailure {
        if (it is CancellationException) {
            cooldown.value = false
            throw it
        }
        // Any exception from building device info or the request gets this fixed message.
        val message = context.getString(R.string.msg_send_email_code)
        showMessageSnackbar(
            state = snackbarHostState,
            messageState = error,
            showState = sending,
            message = message,
            isError = true
        )
    }
    cooldown.value = false
}
