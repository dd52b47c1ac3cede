/*
 * Sends a login request with the current password, captcha and device info, then passes any HTTP
 * response to LoginResponseHandler in a new coroutine and reports thrown failures through
 * showMessageSnackbar. The state holders belong to the caller's UI and are updated in place.
 * loadingState is set on entry and cleared on every exit path, including cancellation, which is
 * rethrown after clearing it.
 */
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
    loadingState: MutableState<Boolean>,
    username: String,
    passwordState: MutableState<String>,
    captchaState: MutableState<String>,
    userManager: UserManager,
    scope: CoroutineScope,
    context: Context,
    onLoginSuccess: () -> Unit,
    retryAfterResponse: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState,
    error: MutableState<String?>,
    showErrorState: MutableState<Boolean>,
    loginModeState: MutableState<LoginMode>,
    cooldownState: MutableState<Int>
) {
    // loadingState stays true only while the request itself runs.
    loadingState.value = true
    // runCatching also catches CancellationException, so the failure branch has to pick that case
    // out itself.
    runCatching {
        val password = passwordState.value
        // A blank captcha is sent as null.
        val captcha = captchaState.value.trim().ifBlank { null }
        // Device info is rebuilt from userManager for every attempt.
        val clientInfo = buildClientDeviceInfo(
            manager = userManager
        )
        AuthApi.login(
            username = username,
            password = password,
            captcha = captcha,
            clientInfo = clientInfo
        )
    }.onSuccess { response ->
        scope.launch {
            // Launched in the given scope, so this function returns and clears loadingState without
            // waiting; all response handling, including error codes, happens there.
            LoginResponseHandler(
                response = response,
                context = context,
                userManager = userManager,
                onLoginSuccess = onLoginSuccess,
                isPhoneMode = retryAfterResponse,
                snackbarHostState = snackbarHostState,
                messageState = error,
                showErrorState = showErrorState,
                loginMode = loginModeState,
                countdown = cooldownState
            ).handle()
        }
    }.onFailure {
        // Cancellation is rethrown so the coroutine still stops, and loadingState is cleared first
        // because the throw skips the final reset below.
        if (it is CancellationException) {
            loadingState.value = false
            throw it
        }
        val message = context.getString(R.string.msg_send_email_code)
        // Any other thrown exception becomes an error snackbar, and the function then returns
        // normally.
        showMessageSnackbar(
            state = snackbarHostState,
            messageState = error,
            showState = showErrorState,
            message = message,
            isError = true
        )
    }
    // Reached after a response or an ordinary failure, before the launched response handling has
    // necessarily finished.
    loadingState.value = false
}
