/*
 * Submits a support ticket via SupportApi and mirrors the result in Compose state; a loading flag
 * spans the whole call, success clears the form and stores the new id, and every outcome ends in a
 * snackbar.
 */
package app.ui.screens2

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.example.baixiaosheng.R
import com.example.baixiaosheng.data.network.SupportApi
import com.example.baixiaosheng.data.network.SupportTicketDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun submitTicket(
    isLoading: MutableState<Boolean>,
    authToken: String?,
    subject: String,
    message: String,
    snackbarHostState: SnackbarHostState,
    context: Context,
    subjectState: MutableState<String>,
    messageState: MutableState<String>,
    launchScope: CoroutineScope,
    refreshState: MutableState<Boolean>,
    pendingState: MutableState<Boolean>,
    ticketId: MutableLongState,
) {
    isLoading.value = true
    // Thrown network errors become a failed result, which reaches the same message as a non-2xx
    // response.
    val result = runCatching { SupportApi.createTicket(authToken, subject, message) }
    if (result.isSuccess) {
        val response = result.getOrThrow()
        if (response.isSuccessful) {
            val dto: SupportTicketDto? = response.body()
            subjectState.value = ""
            messageState.value = ""
            // A refresh is requested only when a token is present, and it is set from a separate
            // coroutine on launchScope.
            if (authToken != null) {
                launchScope.launch {
                    refreshState.value = true
                }
            }
            // An empty body still clears the fields but leaves ticketId unchanged.
            if (dto != null) {
                ticketId.longValue = dto.id
            }
            snackbarHostState.showSnackbar(context.getString(R.string.support_submit_success))
        } else {
            snackbarHostState.showSnackbar(context.getString(R.string.support_submit_failed))
        }
    } else {
        snackbarHostState.showSnackbar(context.getString(R.string.support_submit_failed))
    }
    // showSnackbar suspends until the snackbar is dismissed, so loading stays true while the
    // message shows.
    isLoading.value = false
}
