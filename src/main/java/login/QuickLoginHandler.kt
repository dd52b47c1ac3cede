package login

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.example.baixiaosheng.R
import com.example.baixiaosheng.data.UserManager
import com.example.baixiaosheng.data.network.AuthApi
import retrofit2.Response

suspend fun quickLoginHandler(
    context: Context,
    nickname: MutableState<String>,
    code: MutableState<String>,
    snackbarHostState: SnackbarHostState,
    error: MutableState<String?>,
    sending: MutableState<Boolean>,
    submitting: MutableState<Boolean>,
    userManager: UserManager,
    retryAfterResponse: MutableState<Int>
) {
    val usernameValue = nickname.value.trim()
    val passwordValue = code.value
    // Nickname is trimmed but code is not; if either is blank, nothing is sent and submitting is
    // never set.
    if (usernameValue.isBlank() || passwordValue.isBlank()) {
        val message = context.getString(R.string.msg_login_input_required)
        showMessageSnackbar(
            state = snackbarHostState,
            messageState = error,
            showState = sending,
            message = message,
            isError = true
        )
        return
    }

    submitting.value = true
    runCatching {
        val clientInfo = buildClientDeviceInfo(
            manager = userManager
        )
        AuthApi.login(
            username = usernameValue,
            password = passwordValue,
            captcha = null,
            clientInfo = clientInfo
        )
    }.onSuccess { response ->
        val message = when (response.code()) {
            in 200..299 -> {
                updateCooldownFromResponse(retryAfterResponse, response)
                context.getString(R.string.msg_login_success)
            }

            // 428 updates the cooldown like a success and shows the body's error message, falling
            // back to the success text.
            428 -> {
                updateCooldownFromResponse(retryAfterResponse, response)
                parseErrorMessage(response) ?: context.getString(R.string.msg_login_success)
            }

            else -> parseErrorMessage(response) ?: context.getString(R.string.msg_login_failed)
        }
        // Sending becomes false only for non-2xx codes other than 428; success and 428 leave it
        // true.
        val shouldStopSending = !response.isSuccessful && response.code() != 428
        error.value = message
        sending.value = shouldStopSending
        snackbarHostState.showSnackbar(message)
    }.onFailure { throwable ->
        val message = throwable.message ?: context.getString(R.string.msg_login_failed)
        error.value = message
        // A thrown exception also leaves sending true, the same as a success.
        sending.value = true
        snackbarHostState.showSnackbar(message)
    }
    // Runs after either outcome, since runCatching keeps failures from skipping this line.
    submitting.value = false
}
