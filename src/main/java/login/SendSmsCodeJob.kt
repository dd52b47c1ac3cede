/*
 * Requests a login SMS code for the trimmed phone number. The raw Retrofit response is stored in
 * responseState, and the result is reported through errorMessageState, showErrorState and a
 * snackbar, with loadingState raised around the request.
 */
package login

import com.example.baixiaosheng.R
import com.example.baixiaosheng.data.network.AuthApi
import retrofit2.Response

suspend fun kotlinx.coroutines.CoroutineScope.SendSmsCodeJob(
    context: android.content.Context,
    snackbarHostState: androidx.compose.material3.SnackbarHostState,
    phoneState: androidx.compose.runtime.MutableState<String>,
    errorMessageState: androidx.compose.runtime.MutableState<String>,
    showErrorState: androidx.compose.runtime.MutableState<Boolean>,
    loadingState: androidx.compose.runtime.MutableState<Boolean>,
    responseState: androidx.compose.runtime.MutableState<Response<*>?>
) {
    val phone = phoneState.value.trim()
    if (phone.isBlank()) {
        val message = context.getString(R.string.auth_phone_required)
        errorMessageState.value = message
        showErrorState.value = true
        snackbarHostState.showSnackbar(message)
        return
    }
    loadingState.value = true
    runCatching {
        AuthApi.sendLoginSmsCode(phone)
    }.onSuccess { response ->
        responseState.value = response
        // On an unsuccessful HTTP response the text comes from parseErrorMessage, falling back to
        // login_sms_send_failed when that returns null.
        val message = if (response.isSuccessful) {
            context.getString(R.string.login_sms_sent)
        } else {
            parseErrorMessage(response)
                ?: context.getString(R.string.login_sms_send_failed)
        }
        errorMessageState.value = message
        // The success message also goes into errorMessageState, but with showErrorState false it
        // is marked as not an error.
        showErrorState.value = !response.isSuccessful
        snackbarHostState.showSnackbar(message)
    }.onFailure {
        // A thrown exception shows its own message when it has one.
        val message = it.message ?: context.getString(R.string.login_sms_send_failed)
        errorMessageState.value = message
        showErrorState.value = true
        snackbarHostState.showSnackbar(message)
    }
    loadingState.value = false
}
