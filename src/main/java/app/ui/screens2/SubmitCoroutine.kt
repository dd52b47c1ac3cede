/*
 * Runs one of two form submissions as a suspend call, chosen by kind when the object is invoked: a
 * profile update or a reply to a support ticket. Both raise the shared loading flag while they
 * run, call a network API inside runCatching and report the result through the snackbar host. The
 * untyped payload, callback and extra arguments are cast only when used, so what a caller must
 * pass for them depends on kind.
 */
package app.ui.screens2

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.example.baixiaosheng.R
import com.example.baixiaosheng.data.network.ProfileApi
import com.example.baixiaosheng.data.network.ProfileResponseDto
import com.example.baixiaosheng.data.network.SupportApi
import com.example.baixiaosheng.data.network.SupportTicketDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// kind 0 saves the profile, any other kind sends a support ticket reply.
class SubmitCoroutine(
    private val kind: Int,
    private val loading: MutableState<Boolean>,
    private val token: String?,
    private val text: String,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val nameState: MutableState<String>,
    private val emailState: MutableState<String>,
    private val bioState: MutableState<String>,
    private val scope: CoroutineScope,
    private val payload: Any?,
    private val callback: Any,
    private val extra: Any,
) {
    private suspend fun updateProfile() {
        loading.value = true
        runCatching {
            // Blank optional fields are sent as null, while the name is always sent trimmed, even
            // when empty; for example, a text of "  " becomes null.
            ProfileApi.updateMyProfile(
                token.orEmpty(),
                nameState.value.trim(),
                text.takeIf { it.isNotBlank() },
                emailState.value.trim().takeIf { it.isNotBlank() },
                bioState.value.trim().takeIf { it.isNotBlank() },
            )
        }.onSuccess { response ->
            @Suppress("UNCHECKED_CAST")
            val onSaved = callback as (ProfileResponseDto) -> Unit
            // In this path extra must be a no-argument function, while replyTicket casts the same
            // argument to MutableLongState, so the kind decides its type.
            @Suppress("UNCHECKED_CAST")
            val onFinished = extra as () -> Unit
            val body = response.body()
            if (response.isSuccessful && body != null) {
                // The saved response reaches the caller before the success message, and onFinished
                // runs only after the snackbar call returns.
                onSaved(body)
                snackbarHostState.showSnackbar(context.getString(R.string.profile_save_success))
                onFinished()
            } else {
                // A server error body goes through errorMessage; an empty or missing body gives
                // null, which falls back to the generic failure string.
                snackbarHostState.showSnackbar(
                    response.errorBody()?.string()?.let(::errorMessage)
                        ?: context.getString(R.string.profile_save_failed),
                )
            }
        }.onFailure {
            // Exceptions such as network failures land here, and their message is shown when there
            // is one.
            snackbarHostState.showSnackbar(it.message ?: context.getString(R.string.profile_save_failed_general))
        }
        // Reached after every outcome caught by runCatching, so the flag is cleared whether the
        // save succeeded or failed.
        loading.value = false
    }

    // Takes the "message" field of a JSON error body, else the first 80 characters of the body.
    private fun errorMessage(raw: String?): String? {
        val text = raw?.takeIf { it.isNotBlank() } ?: return null
        // For a body such as {"message":"Bad\nname"}, the group captures Bad\nname and the escaped
        // newline becomes a real line break.
        return Regex("\"message\"\\s*:\\s*\"([^\"]+)\"").find(text)
            ?.groupValues
            ?.getOrNull(1)
            ?.replace("\\n", "\n")
            ?: text.take(80)
    }

    private suspend fun replyTicket() {
        loading.value = true
        val ticket = payload as SupportTicketDto
        // A thrown exception becomes a null response, so it takes the same failure message as an
        // unsuccessful reply.
        val response = runCatching {
            SupportApi.replyTicket(token = token, id = ticket.id, content = text)
        }.getOrNull()
        val selectedTicketId = extra as MutableLongState
        if (response?.isSuccessful == true) {
            nameState.value = ""
            // The detail reload runs only when a token exists, and it is launched in the given
            // scope, so the success message does not wait for it.
            token?.let { authToken ->
                scope.launch {
                    loadDetail(
                        emailState,
                        authToken,
                        snackbarHostState,
                        context,
                        bioState,
                        selectedTicketId,
                    )
                }
            }
            snackbarHostState.showSnackbar(context.getString(R.string.support_reply_sent))
        } else {
            snackbarHostState.showSnackbar(context.getString(R.string.support_reply_failed))
        }
        loading.value = false
    }

    /**
     * As an operator, an instance can be called like a function, but only from a coroutine.
     */
    suspend operator fun invoke() {
        when (kind) {
            0 -> updateProfile()
            else -> replyTicket()
        }
    }
}
