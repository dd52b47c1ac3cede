/*
 * Asks the server to send a password-reset SMS code to the trimmed phone number, with the sending
 * flag set during the request. The outcome is written to the error text and the showError flag and
 * shown in a snackbar. Only a successful response updates the cooldown.
 */
package login

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.example.baixiaosheng.R
import com.example.baixiaosheng.data.network.AuthApi

internal suspend fun sendPasswordResetSmsContinuation(
    context: Context,
    snackbarHostState: SnackbarHostState,
    phone: MutableState<String>,
    error: MutableState<String?>,
    showError: MutableState<Boolean>,
    sending: MutableState<Boolean>,
    cooldownState: MutableState<Int>,
) {
    val normalizedPhone = phone.value.trim()
    // A blank phone returns before the sending flag is set.
    if (normalizedPhone.isBlank()) {
        val message = context.getString(R.string.auth_phone_required)
        error.value = message
        showError.value = true
        snackbarHostState.showSnackbar(message)
        return
    }

    sending.value = true
    val result = runCatching { AuthApi.sendPasswordResetSmsCode(normalizedPhone) }
    result.getOrNull()?.let { response ->
        val message = if (response.isSuccessful) {
            updateCooldownFromResponse(cooldownState, response)
            context.getString(R.string.auth_sms_sent)
        } else {
            parseErrorMessage(response) ?: context.getString(R.string.auth_sms_send_failed)
        }
        // The success text is also stored in the error state, with showError set to false.
        error.value = message
        showError.value = !response.isSuccessful
        // showSnackbar suspends until the snackbar is dismissed, so sending stays true until then.
        snackbarHostState.showSnackbar(message)
    }
    result.exceptionOrNull()?.let {
        // The exception's own message is preferred over the generic send-failed string.
        val message = it.message ?: context.getString(R.string.auth_sms_send_failed)
        error.value = message
        showError.value = true
        snackbarHostState.showSnackbar(message)
    }
    sending.value = false
}
