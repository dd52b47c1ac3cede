/*
 * Turns a login HTTP response into UI effects. A successful response with a body is handed to
 * completeLogin; a failure writes into the shared Compose states passed to the constructor and
 * shows a snackbar through showMessageSnackbar. Status 428 splits into two outcomes by the message
 * text, and every other failure shows a parsed or default error. handle is suspend, so callers
 * must run it from a coroutine.
 */
package login

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.example.baixiaosheng.R
import com.example.baixiaosheng.data.UserManager
import com.example.baixiaosheng.data.network.AuthResponse
import retrofit2.Response

class LoginResponseHandler(
    val response: Response<*>,
    val context: Context,
    val userManager: UserManager,
    val onLoginSuccess: () -> Unit,
    val isPhoneMode: MutableState<Boolean>,
    val snackbarHostState: SnackbarHostState,
    val messageState: MutableState<String?>,
    val showErrorState: MutableState<Boolean>,
    val loginMode: MutableState<LoginMode>,
    val countdown: MutableState<Int>
) {
    suspend fun handle() {
        // The nullable cast turns a missing body into null, so a 2xx response without a body falls
        // through to the error branch keyed on its status code.
        val authResponse = response.body() as AuthResponse?
        if (response.isSuccessful && authResponse != null) {
            completeLogin(userManager, onLoginSuccess, authResponse)
        } else {
            when (response.code()) {
                428 -> {
                    val msg =
                        parseErrorMessage(response) ?: context.getString(R.string.login_bind_phone)
                    // The text checked is the server message if parseErrorMessage returns one,
                    // else the bind-phone string resource; when it contains this marker, phone
                    // mode is turned off and the message is shown with the last flag true.
                    if (msg.contains("绑定手机号")) {
                        isPhoneMode.value = false
                        showMessageSnackbar(
                            snackbarHostState,
                            messageState,
                            showErrorState,
                            msg,
                            true
                        )
                    } else {
                        // Any other 428 message switches to password login, turns phone mode on,
                        // restarts the countdown at 60 and shows the message with the last flag
                        // false.
                        loginMode.value = LoginMode.PasswordLogin
                        isPhoneMode.value = true
                        countdown.value = 60
                        showMessageSnackbar(
                            snackbarHostState,
                            messageState,
                            showErrorState,
                            msg,
                            false
                        )
                    }
                }
                else -> {
                    // Any other status, including a 2xx with no body, uses the parsed server
                    // message when there is one and otherwise the generic failure string.
                    val errorMsg =
                        parseErrorMessage(response) ?: context.getString(R.string.login_failed)
                    showMessageSnackbar(snackbarHostState, messageState, showErrorState, errorMsg, true)
                }
            }
        }
    }
}
