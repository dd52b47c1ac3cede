package login

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.example.baixiaosheng.R
import com.example.baixiaosheng.data.network.AuthApi

internal suspend fun resetPasswordContinuation(
    context: Context,
    account: MutableState<String>,
    newPassword: MutableState<String>,
    emailCode: MutableState<String>,
    snackbarHostState: SnackbarHostState,
    showError: MutableState<String?>,
    error: MutableState<Boolean>,
    validating: MutableState<Boolean>,
    authMode: MutableState<LoginMode>,
    pendingUser: MutableState<Boolean>,
    confirmPassword: MutableState<Int>,
    password: MutableState<String>,
) {
    val normalizedAccount = account.value.trim()
    // The new password is trimmed before checking and sending, while the code is sent exactly as
    // typed.
    val normalizedPassword = newPassword.value.trim()

    // Any blank field, including the code, gets the same validation message.
    if (normalizedAccount.isBlank() || normalizedPassword.isBlank() || emailCode.value.isBlank()) {
        val message = context.getString(R.string.reset_password_validate_length)
        showMessageSnackbar(snackbarHostState, showError, error, message, true)
        return
    }

    validating.value = true
    val res = runCatching { AuthApi.resetPassword(normalizedAccount, emailCode.value, normalizedPassword) }
    res.getOrNull()?.let { response ->
        if (response.isSuccessful) {
            resetLoginState(authMode, pendingUser, newPassword, confirmPassword, showError, LoginMode.PasswordLogin)
            // The password and code fields are cleared only after a successful reset.
            password.value = ""
            emailCode.value = ""
            val message = context.getString(R.string.reset_password_success)
            // Passing false marks this success message as not an error.
            showMessageSnackbar(snackbarHostState, showError, error, message, false)
        } else {
            val message = parseErrorMessage(response) ?: context.getString(R.string.reset_password_failed)
            showMessageSnackbar(snackbarHostState, showError, error, message, true)
        }
    }
    res.exceptionOrNull()?.let {
        // Exception details are not shown; any thrown failure gets the generic reset-failed text.
        val message = context.getString(R.string.reset_password_failed)
        showMessageSnackbar(snackbarHostState, showError, error, message, true)
    }
    validating.value = false
}
