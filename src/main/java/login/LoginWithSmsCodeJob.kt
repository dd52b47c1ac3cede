/*
 * Logs in with a phone number and SMS code. Blank input is reported through showMessageSnackbar;
 * otherwise loadingState is raised around a call to AuthApi.loginWithSmsCode, with device info
 * from buildClientDeviceInfo. A successful call hands the response to LoginResponseHandler in a
 * new coroutine on scope, and a thrown exception shows the network error message instead.
 */
package login

import com.example.baixiaosheng.R
import com.example.baixiaosheng.data.UserManager
import com.example.baixiaosheng.data.network.AuthApi
import kotlinx.coroutines.launch

suspend fun kotlinx.coroutines.CoroutineScope.LoginWithSmsCodeJob(
    context: android.content.Context,
    phoneState: androidx.compose.runtime.MutableState<String>,
    smsCodeState: androidx.compose.runtime.MutableState<String>,
    snackbarHostState: androidx.compose.material3.SnackbarHostState,
    errorState: androidx.compose.runtime.MutableState<String?>,
    showErrorState: androidx.compose.runtime.MutableState<Boolean>,
    loadingState: androidx.compose.runtime.MutableState<Boolean>,
    userManager: UserManager,
    scope: kotlinx.coroutines.CoroutineScope,
    onSuccess: () -> Unit,
    tokenState: androidx.compose.runtime.MutableState<Boolean>,
    loginModeState: androidx.compose.runtime.MutableState<LoginMode>,
    cooldownState: androidx.compose.runtime.MutableState<Int>
) {
    val phone = phoneState.value.trim()
    val smsCode = smsCodeState.value.trim()
    // Both values are trimmed first, so a code of "  " becomes empty and is rejected before any
    // network call.
    if (phone.isBlank() || smsCode.isBlank()) {
        val message = context.getString(R.string.auth_sms_required)
        showMessageSnackbar(
            state = snackbarHostState,
            messageState = errorState,
            showState = showErrorState,
            message = message,
            isError = true
        )
        return
    }
    loadingState.value = true
    // Any exception from building the device info or from the call itself lands in onFailure and
    // gets the same network error text.
    runCatching {
        val clientDeviceInfo = buildClientDeviceInfo(userManager)
        AuthApi.loginWithSmsCode(
            phone,
            smsCode,
            clientDeviceInfo
        )
    }.onSuccess { response ->
        scope.launch {
            LoginResponseHandler(
                response = response,
                context = context,
                userManager = userManager,
                onLoginSuccess = onSuccess,
                isPhoneMode = tokenState,
                snackbarHostState = snackbarHostState,
                messageState = errorState,
                showErrorState = showErrorState,
                loginMode = loginModeState,
                countdown = cooldownState
            ).handle()
        }
    }.onFailure {
        val message = context.getString(R.string.auth_network_error)
        showMessageSnackbar(
            state = snackbarHostState,
            messageState = errorState,
            showState = showErrorState,
            message = message,
            isError = true
        )
    }
    loadingState.value = false
}
