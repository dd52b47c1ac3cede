/*
 * Asks the server to send an SMS code for registration to the trimmed phone number, with the
 * sending flag set during the request. Each outcome writes the error text and the showError flag
 * and shows a snackbar. The cooldown is updated from the response only when the request succeeds.
 */
package login

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.example.baixiaosheng.R
import com.example.baixiaosheng.data.network.AuthApi

internal suspend fun sendRegisterSmsCodeContinuation(
    context: Context,
    snackbarHostState: SnackbarHostState,
    phone: MutableState<String>,
    error: MutableState<String?>,
    showError: MutableState<Boolean>,
    sending: MutableState<Boolean>,
    cooldownState: MutableState<Int>,
) {
    val normalizedPhone = phone.value.trim()
    // An empty or whitespace-only phone reports an error without setting sending.
    if (normalizedPhone.isBlank()) {
        val message = context.getString(R.string.auth_phone_required)
        error.value = message
        showError.value = true
        snackbarHostState.showSnackbar(message)
        return
    }

    sending.value = true
    val result = runCatching { AuthApi.sendRegisterSmsCode(normalizedPhone) }
    result.getOrNull()?.let { response ->
        val message = if (response.isSuccessful) {
            // The cooldown is read from the response only on success, so a failed send leaves the
            // current countdown as it was.
            updateCooldownFromResponse(cooldownState, response)
            context.getString(R.string.auth_sms_sent)
        } else {
            parseErrorMessage(response) ?: context.getString(R.string.auth_sms_send_failed)
        }
        error.value = message
        // showError is the inverse of success, so the "sent" text is kept in the error state but
        // is not flagged as an error.
        showError.value = !response.isSuccessful
        snackbarHostState.showSnackbar(message)
    }
    result.exceptionOrNull()?.let {
        val message = it.message ?: context.getString(R.string.auth_sms_send_failed)
        error.value = message
        showError.value = true
        snackbarHostState.showSnackbar(message)
    }
    // Because showSnackbar suspends until dismissal, this reset waits until the snackbar is gone.
    sending.value = false
}
