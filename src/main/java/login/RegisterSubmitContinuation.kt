/*
 * Registers a new account from the form values held in Compose states. It checks that phone,
 * nickname, SMS code and password are filled in, then calls AuthApi.register while loadingState is
 * true. A response of any status goes to LoginResponseHandler on the caller's scope, and a thrown
 * exception becomes a network-error snackbar.
 */
package login

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.example.baixiaosheng.R
import com.example.baixiaosheng.data.UserManager
import com.example.baixiaosheng.data.network.AuthApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun registerSubmitContinuation(
    context: Context,
    phoneState: MutableState<String>,
    nickname: MutableState<String>,
    smsCodeState: MutableState<String>,
    password: MutableState<String>,
    snackbarHostState: SnackbarHostState,
    errorMessageState: MutableState<String?>,
    showErrorState: MutableState<Boolean>,
    loadingState: MutableState<Boolean>,
    inviteCode: MutableState<String>,
    userManager: UserManager,
    scope: CoroutineScope,
    onLoginSuccess: () -> Unit,
    pendingUser: MutableState<Boolean>,
    authMode: MutableState<LoginMode>,
    cooldownState: MutableState<Int>,
) {
    val normalizedPhone = phoneState.value.trim()
    val username = nickname.value.trim()
    val normalizedSmsCode = smsCodeState.value.trim()
    // The password is taken as typed, without trimming, so its leading and trailing spaces are
    // sent as they are.
    val pwd = password.value

    // This returns before loadingState is touched, so an incomplete form never shows a loading
    // state.
    if (normalizedPhone.isBlank() || pwd.isBlank() || username.isBlank() || normalizedSmsCode.isBlank()) {
        val message = context.getString(R.string.register_validate_fill_all)
        showMessageSnackbar(snackbarHostState, errorMessageState, showErrorState, message, true)
        return
    }

    loadingState.value = true
    // A blank invite code is sent as null: for example "  " trims to "" and becomes null.
    val inviteCodeValue = inviteCode.value.trim().ifBlank { null }
    // runCatching wraps both the device-info build and the request, so a failure in either one
    // ends in the network-error branch.
    val res = runCatching {
        val deviceInfo = buildClientDeviceInfo(userManager)
        // The trimmed nickname is passed in two argument positions.
        AuthApi.register(username, pwd, normalizedPhone, normalizedSmsCode, username, deviceInfo, inviteCodeValue)
    }
    res.getOrNull()?.let { response ->
        scope.launch {
            LoginResponseHandler(
                response,
                context,
                userManager,
                onLoginSuccess,
                pendingUser,
                snackbarHostState,
                errorMessageState,
                showErrorState,
                authMode,
                cooldownState
            ).handle()
        }
    }
    res.exceptionOrNull()?.let {
        val message = context.getString(R.string.network_error)
        showMessageSnackbar(snackbarHostState, errorMessageState, showErrorState, message, true)
    }
    loadingState.value = false
}
