/*
 * Turns a login button press into either an immediate validation error or a launched loginHandler
 * call, working only through the Compose states and snackbar host it was built with. Checks run in
 * order: a blank phone or password first, then a blank captcha while agreedState is true. Each
 * failed check writes the message to errorMessageState, raises showErrorState, shows the message
 * in a snackbar and returns without reaching loginHandler.
 */
package login

import com.example.baixiaosheng.R
import kotlinx.coroutines.launch

/**
 * Implementing () -> Unit lets an instance be passed wherever a click lambda is expected, with
 * each call running invoke().
 */
class LoginClickAction(
    private val context: android.content.Context,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val phoneState: androidx.compose.runtime.MutableState<String>,
    private val passwordState: androidx.compose.runtime.MutableState<String>,
    private val errorMessageState: androidx.compose.runtime.MutableState<String?>,
    private val showErrorState: androidx.compose.runtime.MutableState<Boolean>,
    private val snackbarHostState: androidx.compose.material3.SnackbarHostState,
    private val agreedState: androidx.compose.runtime.MutableState<Boolean>,
    private val captchaState: androidx.compose.runtime.MutableState<String>,
    private val loadingState: androidx.compose.runtime.MutableState<Boolean>,
    private val userManager: com.example.baixiaosheng.data.UserManager,
    private val onSuccess: () -> Unit,
    private val tokenState: androidx.compose.runtime.MutableState<LoginMode>,
    private val userState: androidx.compose.runtime.MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        // Only the phone is trimmed; a password of only spaces still fails the isBlank check, but
        // any surrounding spaces in a real password are kept.
        val phone = phoneState.value.trim()
        if (phone.isBlank() || passwordState.value.isBlank()) {
            val message = context.getString(R.string.login_blank_error)
            errorMessageState.value = message
            // The error state is set synchronously, before the snackbar coroutine runs, so the
            // inline error appears even while the snackbar waits its turn in the host.
            showErrorState.value = true

            // launch Snackbar from inside an event callback
            scope.launch {
                snackbarHostState.showSnackbar(message)
            }
            return
        }
        // The captcha is required only while agreedState is true. With it false, an empty captcha
        // passes on to loginHandler.
        if (agreedState.value && captchaState.value.trim().isBlank()) {
            val message = context.getString(R.string.auth_verify_failed)
            errorMessageState.value = message
            showErrorState.value = true

            scope.launch {
                snackbarHostState.showSnackbar(message)
            }
            return
        }
        // loginHandler gets the trimmed phone but the password and captcha states themselves, so it
        // reads their values when it runs.
        scope.launch {
            // Several states go in under other parameter names: agreedState as retryAfterResponse,
            // tokenState as loginModeState and userState as cooldownState.
            loginHandler(
                loadingState = loadingState,
                username = phone,
                passwordState = passwordState,
                captchaState = captchaState,
                userManager = userManager,
                scope = scope,
                context = context,
                onLoginSuccess = onSuccess,
                retryAfterResponse = agreedState,
                snackbarHostState = snackbarHostState,
                error = errorMessageState,
                showErrorState = showErrorState,
                loginModeState = tokenState,
                cooldownState = userState
            )
        }
    }
}
