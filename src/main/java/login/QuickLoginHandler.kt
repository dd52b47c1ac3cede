/*
 * Checks the entered credentials, sends a login without a captcha, and shows the outcome itself
 * through the snackbar and the shared error state rather than passing it to a response handler.
 * submitting is set around the request. cooldownState is refreshed from the response only for 2xx
 * and 428.
 */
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
    usernameState: MutableState<String>,
    passwordState: MutableState<String>,
    snackbarHostState: SnackbarHostState,
    error: MutableState<String?>,
    showErrorState: MutableState<Boolean>,
    submitting: MutableState<Boolean>,
    userManager: UserManager,
    cooldownState: MutableState<Int>
) {
    val usernameValue = usernameState.value.trim()
    val passwordValue = passwordState.value
    // The username is trimmed but the password is not; if either is blank, nothing is sent and
    // submitting is never set.
    if (usernameValue.isBlank() || passwordValue.isBlank()) {
        val message = context.getString(R.string.msg_login_input_required)
        showMessageSnackbar(
            state = snackbarHostState,
            messageState = error,
            showState = showErrorState,
            message = message,
            isError = true
        )
        return
    }

    submitting.value = true
    // runCatching also traps CancellationException, so a cancelled request lands in the failure
    // branch too.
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
                // Both 2xx and 428 refresh the cooldown from the response, and any other code
                // leaves it as it was.
                updateCooldownFromResponse(cooldownState, response)
                context.getString(R.string.msg_login_success)
            }

            428 -> {
                updateCooldownFromResponse(cooldownState, response)
                // For 428 a parsed server message wins. A 428 whose body yields no message falls
                // back to the success string and, per isError, is not marked as an error.
                parseErrorMessage(response) ?: context.getString(R.string.msg_login_success)
            }

            else -> parseErrorMessage(response) ?: context.getString(R.string.msg_login_failed)
        }
        // The message counts as an error only for non-2xx codes other than 428.
        val isError = !response.isSuccessful && response.code() != 428
        // The error state is written before showSnackbar because showSnackbar suspends until the
        // snackbar is dismissed.
        error.value = message
        showErrorState.value = isError
        snackbarHostState.showSnackbar(message)
    }.onFailure { throwable ->
        val message = throwable.message ?: context.getString(R.string.msg_login_failed)
        error.value = message
        // A thrown exception is an error too.
        showErrorState.value = true
        // The exception's own message is shown when present, otherwise the generic failure string.
        snackbarHostState.showSnackbar(message)
    }
    // Runs after either branch because runCatching absorbs exceptions. Since showSnackbar
    // suspends, submitting stays true until the snackbar is dismissed.
    submitting.value = false
}
