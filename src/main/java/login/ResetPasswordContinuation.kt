/*
 * Resets a forgotten password with the phone number, the SMS code and a new password. After
 * validation it calls AuthApi.resetPassword while loadingState is true. On success,
 * resetLoginState switches the screen to password login, the password and SMS-code fields are
 * cleared, and a non-error snackbar is shown. A failed response shows the server's message or a
 * fallback, and a thrown exception shows the fallback.
 */
package login

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.example.baixiaosheng.R
import com.example.baixiaosheng.data.network.AuthApi

internal suspend fun resetPasswordContinuation(
    context: Context,
    phoneState: MutableState<String>,
    newPassword: MutableState<String>,
    smsCodeState: MutableState<String>,
    snackbarHostState: SnackbarHostState,
    errorMessageState: MutableState<String?>,
    showErrorState: MutableState<Boolean>,
    loadingState: MutableState<Boolean>,
    authMode: MutableState<LoginMode>,
    pendingUser: MutableState<Boolean>,
    cooldownState: MutableState<Int>,
    password: MutableState<String>,
) {
    val normalizedPhone = phoneState.value.trim()
    // The new password is trimmed before it is checked and sent.
    val normalizedPassword = newPassword.value.trim()

    // The SMS code is checked for blankness without trimming and is then sent untrimmed.
    if (normalizedPhone.isBlank() || normalizedPassword.isBlank() || smsCodeState.value.isBlank()) {
        // This one message is shown whichever of the three fields is blank.
        val message = context.getString(R.string.reset_password_validate_length)
        showMessageSnackbar(snackbarHostState, errorMessageState, showErrorState, message, true)
        return
    }

    loadingState.value = true
    val res = runCatching { AuthApi.resetPassword(normalizedPhone, smsCodeState.value, normalizedPassword) }
    res.getOrNull()?.let { response ->
        if (response.isSuccessful) {
            // newPassword is passed to resetLoginState, while the separate login password field is
            // cleared on the next line.
            resetLoginState(authMode, pendingUser, newPassword, cooldownState, errorMessageState, LoginMode.PasswordLogin)
            password.value = ""
            smsCodeState.value = ""
            val message = context.getString(R.string.reset_password_success)
            showMessageSnackbar(snackbarHostState, errorMessageState, showErrorState, message, false)
        } else {
            // If parseErrorMessage returns null, the generic reset-failed string is used.
            val message = parseErrorMessage(response) ?: context.getString(R.string.reset_password_failed)
            showMessageSnackbar(snackbarHostState, errorMessageState, showErrorState, message, true)
        }
    }
    res.exceptionOrNull()?.let {
        // The exception's own message is not shown; the user sees only the generic failure text.
        val message = context.getString(R.string.reset_password_failed)
        showMessageSnackbar(snackbarHostState, errorMessageState, showErrorState, message, true)
    }
    loadingState.value = false
}
