/*
 * Builds a Compose sign-in screen that covers password login, SMS-code login, registration and
 * password reset. LoginScreen owns every piece of form state and passes it down to LoginContent,
 * which uses the current LoginMode to choose the fields and the submit handler. Each handler first
 * checks the form locally. It then launches a coroutine on the remembered scope that calls
 * AuthApi.instance and routes the outcome to one of two places. Failures and notices go through
 * showMessageSnackbar, which sets the banner text and shows a snackbar. A successful login stores
 * the session in UserManager and then calls onLoginSuccess. One loading flag is shared by code
 * sending and submitting, and every mode change goes through resetLoginState.
 */
package login

import android.content.Context
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.example.baixiaosheng.R
import com.example.baixiaosheng.data.UserManager
import com.example.baixiaosheng.data.network.AuthResponse
import com.example.baixiaosheng.data.network.ClientDeviceInfo
import com.example.baixiaosheng.data.network.LoginRequest
import com.example.baixiaosheng.data.network.AuthApi
import com.example.baixiaosheng.data.network.PasswordResetRequest
import com.example.baixiaosheng.data.network.RegisterRequest
import com.example.baixiaosheng.data.network.SmsCodeLoginRequest
import com.example.baixiaosheng.data.network.SendRegisterSmsCodeRequest
import com.example.baixiaosheng.data.network.SendRegisterSmsCodeResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response

/**
 * Shared palette read by the composables below; accentColor also colours the feedback banner in
 * its non-error state and the enabled send-code link.
 */
private val containerColor = Color(0xFFF6F7FB)
private val titleColor = Color(0xFF111827)
private val subtitleColor = Color(0xFF6B7280)
private val accentColor = Color(0xFF2563EB)
private val accentContainerColor = Color(0xFFEAF2FF)

/**
 * Entry composable: creates the state holders once with remember, so they survive recomposition,
 * and wires them into LoginContent. onLoginSuccess is passed on as onSubmit and runs only after a
 * session has been stored.
 */
@Composable
fun LoginScreen(onBack: () -> Unit, onLoginSuccess: () -> Unit) {
    val context = LocalContext.current
    // Re-created only if the Context instance changes, so every coroutine below talks to the same
    // UserManager.
    val userManager = remember(context) { UserManager(context) }
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // The screen always opens in password-login mode; the mode switch, the two text buttons and a
    // successful reset move it elsewhere.
    val loginMode = remember { mutableStateOf(LoginMode.PasswordLogin) }
    val phoneState = remember { mutableStateOf("") }
    val passwordState = remember { mutableStateOf("") }
    val captchaState = remember { mutableStateOf("") }
    val smsCodeState = remember { mutableStateOf("") }
    val nicknameState = remember { mutableStateOf("") }
    val inviteCodeState = remember { mutableStateOf("") }
    // One flag for every request. It disables the submit button and the send-code link together,
    // so a code send and a submit cannot run at once from this UI.
    val loadingState = remember { mutableStateOf(false) }
    val agreedState = remember { mutableStateOf(false) }
    // Seconds left before another code may be sent; 0 or less re-enables the send link.
    val cooldownState = remember { mutableStateOf(0) }
    // Holds the text of the last message, success or error, and is cleared at the start of each
    // submit; while it is null the banner falls back to the login_success string.
    val errorMessageState = remember { mutableStateOf<String?>(null) }
    // Receives the isError flag of each showMessageSnackbar call, and is set to true after a
    // completed reset or a registration that returned no body; the banner reads it together with
    // errorMessageState.
    val successState = remember { mutableStateOf(false) }
    // Counts the resend cooldown down once per second.
    LaunchedEffect(cooldownState.value) {
        // Keyed on the value itself, so every decrement restarts the effect. For example, 60
        // becomes 59 after one second, which relaunches the effect, and the loop ends once the
        // value reaches 0.
        if (cooldownState.value > 0) {
            delay(1000)
            cooldownState.value = cooldownState.value - 1
        }
    }
    Scaffold(
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        containerColor = containerColor
    ) { padding ->
        LoginContent(
            onBack = onBack,
            loginMode = loginMode,
            phoneState = phoneState,
            passwordState = passwordState,
            captchaState = captchaState,
            smsCodeState = smsCodeState,
            nicknameState = nicknameState,
            inviteCodeState = inviteCodeState,
            loadingState = loadingState,
            agreedState = agreedState,
            cooldownState = cooldownState,
            errorMessageState = errorMessageState,
            successState = successState,
            snackbarHostState = snackbarHostState,
            onSubmit = onLoginSuccess,
            userManager = userManager,
            scope = scope,
            context = context,
            padding = padding
        )
    }
}

/**
 * Renders the form for the current mode and holds all request logic. It only reads and writes the
 * state passed in, so LoginScreen remains the single owner of that state.
 */
@Composable
private fun LoginContent(
    onBack: () -> Unit,
    loginMode: MutableState<LoginMode>,
    phoneState: MutableState<String>,
    passwordState: MutableState<String>,
    captchaState: MutableState<String>,
    smsCodeState: MutableState<String>,
    nicknameState: MutableState<String>,
    inviteCodeState: MutableState<String>,
    loadingState: MutableState<Boolean>,
    agreedState: MutableState<Boolean>,
    cooldownState: MutableState<Int>,
    errorMessageState: MutableState<String?>,
    successState: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState,
    onSubmit: () -> Unit,
    userManager: UserManager,
    scope: CoroutineScope,
    context: Context,
    padding: PaddingValues
): Unit {
    // SmsLogin sets none of these three flags, which routes it to the else branch below with
    // isPasswordLoginMode false, so the SMS fields are shown.
    val isPasswordLoginMode = loginMode.value == LoginMode.PasswordLogin
    val isResetPasswordMode = loginMode.value == LoginMode.ResetPassword
    val isRegisterMode = loginMode.value == LoginMode.Register
    // The Scaffold padding is applied before verticalScroll and the 18/20 dp padding after it, so
    // the inner padding scrolls with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .verticalScroll(rememberScrollState())
            .background(containerColor)
            .padding(horizontal = 18.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        // Shared by the title row height and the end Spacer.
        val titleSlotSize =
            48.dp
        // The back button sits at the start and the title is centred across the full width; the
        // Spacer at the end mirrors the slot size on the opposite side.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(titleSlotSize), contentAlignment = Alignment.CenterStart
        ) {
            TextButton(onClick = onBack, modifier = Modifier.align(Alignment.CenterStart)) {
                Text(text = stringResource(R.string.auth_back))
            }
            Text(
                text = if (isRegisterMode) {
                    stringResource(R.string.auth_register)
                } else if (isResetPasswordMode) {
                    stringResource(R.string.reset_password_title)
                } else {
                    stringResource(R.string.auth_login)
                },
                modifier = Modifier.align(Alignment.Center),
                color = titleColor,
                fontWeight = FontWeight.ExtraBold,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = MaterialTheme.typography.titleLarge
            )
            Spacer(modifier = Modifier.width(titleSlotSize).align(Alignment.CenterEnd))
        }
        // isRegisterMode is passed as well, but AuthHeader only consults it for PasswordLogin.
        AuthHeader(mode = loginMode.value, isRegister = isRegisterMode)
        // Always rendered. The error colours appear only when a message is set and the flag from
        // the last showMessageSnackbar call is true; otherwise the accent colours are used, with
        // login_success as text when no message is set.
        AuthFeedbackBanner(
            message = errorMessageState.value ?: stringResource(R.string.login_success),
            isError = errorMessageState.value != null && successState.value
        )
        // Register and reset share phone, code and password fields; only register adds the
        // nickname, invite code and agreement rows.
        if (isRegisterMode || isResetPasswordMode) {
            PhoneField(value = phoneState.value, onValueChange = { phoneState.value = it })
            VerificationCodeField(
                value = smsCodeState.value,
                onValueChange = { smsCodeState.value = it },
                cooldown = cooldownState.value,
                sending = loadingState.value,
                onSend = {
                    val phone: String = phoneState.value.trim()
                    if (phone.length != 11) {
                        // Reached when the trimmed phone is not exactly 11 characters, for example
                        // a 10-character entry. No request is sent and no cooldown starts.
                        scope.launch {
                            showMessageSnackbar(
                                state = snackbarHostState,
                                messageState = errorMessageState,
                                showState = successState,
                                message = context.getString(R.string.auth_register_message_phone_invalid),
                                isError = true
                            )
                        }
                    } else {
                        // Set before launching, so the link and the submit button are disabled at
                        // once rather than when the coroutine first runs.
                        setFlag(loadingState, true)
                        scope.launch {
                            try {
                                // The register and reset flows use the register code endpoint with
                                // only the phone, while SMS login below also sends device info.
                                val response: Response<SendRegisterSmsCodeResponse> =
                                    AuthApi.instance.sendRegisterSmsCode(
                                        SendRegisterSmsCodeRequest(phone = phone)
                                    )
                                if (response.isSuccessful) {
                                    // Runs before the snackbar is shown. showSnackbar suspends
                                    // until the snackbar is dismissed, so setting the cooldown
                                    // first lets the countdown start immediately.
                                    updateCooldownFromResponse(
                                        cooldownState = cooldownState,
                                        response = response
                                    )
                                    showMessageSnackbar(
                                        state = snackbarHostState,
                                        messageState = errorMessageState,
                                        showState = successState,
                                        message = context.getString(R.string.auth_code_send_success_message),
                                        isError = false
                                    )
                                } else {
                                    // A non-2xx reply shows the server's message if
                                    // parseErrorMessage finds one, else the generic send-failed
                                    // text.
                                    showMessageSnackbar(
                                        state = snackbarHostState,
                                        messageState = errorMessageState,
                                        showState = successState,
                                        message = parseErrorMessage(response = response)
                                            ?: context.getString(R.string.auth_code_send_failed_message),
                                        isError = true
                                    )
                                }
                            } catch (_: Throwable) {
                                // Any thrown error, such as a network failure, is reported with
                                // the generic text; the exception's own message is not shown here.
                                showMessageSnackbar(
                                    state = snackbarHostState,
                                    messageState = errorMessageState,
                                    showState = successState,
                                    message = context.getString(R.string.auth_code_send_failed_message),
                                    isError = true
                                )
                            } finally {
                                // Runs after showMessageSnackbar returns. Because showSnackbar
                                // suspends until dismissal, the loading flag stays true while the
                                // message is on screen.
                                setFlag(loadingState, false)
                            }
                        }
                    }
                }
            )
            // In reset mode the same passwordState holds the new password.
            showPasswordField(
                value = passwordState.value,
                onValueChange = { passwordState.value = it },
                label = if (isRegisterMode) stringResource(R.string.auth_password) else stringResource(
                    R.string.auth_new_password
                )
            )
            if (isRegisterMode) {
                showNicknameField(
                    value = nicknameState.value,
                    onValueChange = { nicknameState.value = it })
                showInviteCodeField(
                    value = inviteCodeState.value,
                    onValueChange = { inviteCodeState.value = it })
                showAgreementRow(
                    checked = agreedState.value,
                    onCheckedChange = { agreedState.value = it })
            }
            // Validation order is fixed: first clear the previous message and flag, then check for
            // blank fields, then check the agreement (register only), then send the request.
            AuthSubmitButton(
                loading = loadingState.value,
                text = if (isRegisterMode) stringResource(R.string.auth_register_action) else stringResource(
                    R.string.auth_reset_password_action
                ),
                onClick = {
                    errorMessageState.value = null
                    setFlag(successState, false)
                    val missingUsername: Boolean = isRegisterMode && nicknameState.value.isBlank()
                    if ((missingUsername || phoneState.value.isBlank() || passwordState.value.isBlank()) || smsCodeState.value.isBlank()) {
                        // Nickname is required only in register mode; phone, password and code are
                        // required in both modes. A field containing only spaces counts as blank.
                        scope.launch {
                            showMessageSnackbar(
                                state = snackbarHostState,
                                messageState = errorMessageState,
                                showState = successState,
                                message = context.getString(R.string.auth_form_incomplete),
                                isError = true
                            )
                        }
                    } else if (isRegisterMode && !agreedState.value) {
                        // Only reached when every required field is filled, so a blank form
                        // reports the incomplete-form message rather than the agreement message.
                        scope.launch {
                            showMessageSnackbar(
                                state = snackbarHostState,
                                messageState = errorMessageState,
                                showState = successState,
                                message = context.getString(R.string.auth_agreement_required),
                                isError = true
                            )
                        }
                    } else {
                        // Set outside the coroutine for the same reason as in the send-code
                        // handler: the button disables before the request starts.
                        setFlag(loadingState, true)
                        scope.launch {
                            try {
                                // Typed as Response<*> because register and reset return different
                                // body types; the register body is cast to AuthResponse further
                                // down.
                                val response: Response<*> = if (isRegisterMode) {
                                    // Nickname, phone and code are trimmed but the password is
                                    // sent exactly as typed. A blank invite code is sent as null,
                                    // and the four policy version strings are fixed values.
                                    AuthApi.instance.register(
                                        RegisterRequest(
                                            username = nicknameState.value.trim(),
                                            phone = phoneState.value.trim(),
                                            password = passwordState.value,
                                            smsCode = smsCodeState.value.trim(),
                                            invitationCode = inviteCodeState.value.ifBlank { null },
                                            userAgreementVersion = "client-agreement-v1",
                                            privacyPolicyVersion = "client-privacy-v1",
                                            communityGuidelineVersion = "client-guideline-v1",
                                            minorProtectionVersion = "client-minor-v1",
                                            device = buildClientDeviceInfo(manager = userManager)
                                        )
                                    )
                                } else {
                                    // Reset uses the same trimmed phone and code rules as
                                    // register; the typed password becomes newPassword.
                                    AuthApi.instance.resetPassword(
                                        PasswordResetRequest(
                                            phone = phoneState.value.trim(),
                                            newPassword = passwordState.value,
                                            verificationCode = smsCodeState.value.trim(),
                                            device = buildClientDeviceInfo(manager = userManager)
                                        )
                                    )
                                }
                                // Only a 2xx status counts as success. The body is then either
                                // used for auto-login or ignored.
                                if (response.isSuccessful) {
                                    val payload = response.body()
                                    // A registration that returns a body logs the user in directly
                                    // through completeLogin; the cast assumes the register
                                    // endpoint's body is an AuthResponse.
                                    if (isRegisterMode && payload != null) {
                                        completeLogin(
                                            manager = userManager,
                                            onComplete = onSubmit,
                                            response = payload as AuthResponse
                                        )
                                    } else {
                                        // Covers a completed reset and a registration with no
                                        // body. Both return to password login with the password
                                        // cleared, while the phone entry is kept for the next
                                        // login.
                                        resetLoginState(
                                            loginMode = loginMode,
                                            loadingState = loadingState,
                                            passwordState = passwordState,
                                            cooldownState = cooldownState,
                                            errorMessageState = errorMessageState,
                                            mode = LoginMode.PasswordLogin
                                        )
                                        // Set after resetLoginState has cleared the message, so
                                        // the banner then shows the login_success text in the
                                        // non-error colours.
                                        setFlag(successState, true)
                                    }
                                } else {
                                    // Server errors prefer the parsed message; the fallback string
                                    // differs by mode.
                                    showMessageSnackbar(
                                        state = snackbarHostState,
                                        messageState = errorMessageState,
                                        showState = successState,
                                        message = if (isRegisterMode) {
                                            parseErrorMessage(response = response)
                                                ?: context.getString(R.string.auth_register_message_phone_invalid)
                                        } else {
                                            parseErrorMessage(response = response)
                                                ?: context.getString(R.string.auth_form_incomplete)
                                        },
                                        isError = true
                                    )
                                }
                            } catch (exception: Throwable) {
                                // The exception's message is shown when present, else the
                                // mode-specific fallback used for server errors.
                                val message = exception.message
                                showMessageSnackbar(
                                    state = snackbarHostState,
                                    messageState = errorMessageState,
                                    showState = successState,
                                    message = if (isRegisterMode) {
                                        message
                                            ?: context.getString(R.string.auth_register_message_phone_invalid)
                                    } else {
                                        message
                                            ?: context.getString(R.string.auth_form_incomplete)
                                    },
                                    isError = true
                                )
                            } finally {
                                // Always clears loading, including after the mode reset above,
                                // which already set it to false.
                                setFlag(loadingState, false)
                            }
                        }
                    }
                }
            )
        } else {
            // Switching tabs goes through resetLoginState, which clears password, cooldown,
            // message and loading but keeps phone and SMS code.
            LoginModeSwitch(
                mode = loginMode.value,
                onModeChange = { selectedMode ->
                    resetLoginState(
                        loginMode = loginMode,
                        loadingState = loadingState,
                        passwordState = passwordState,
                        cooldownState = cooldownState,
                        errorMessageState = errorMessageState,
                        mode = selectedMode
                    )
                }
            )
            // Password login uses a free-form account field that writes to the same phoneState,
            // which is why the submit handler sends it as account.
            if (isPasswordLoginMode) {
                showUnifiedAccountField(
                    value = phoneState.value,
                    onValueChange = { phoneState.value = it })
                showPasswordField(
                    value = passwordState.value,
                    onValueChange = { passwordState.value = it },
                    label = stringResource(R.string.auth_password)
                )
            } else {
                // SMS login reuses the phone and code fields of register and reset, with its own
                // send handler below.
                PhoneField(value = phoneState.value, onValueChange = { phoneState.value = it })
                VerificationCodeField(
                    value = smsCodeState.value,
                    onValueChange = { smsCodeState.value = it },
                    cooldown = cooldownState.value,
                    sending = loadingState.value,
                    onSend = {
                        val phone: String = phoneState.value.trim()
                        if (phone.length != 11) {
                            // Same 11-character rule as the register and reset flows.
                            scope.launch {
                                showMessageSnackbar(
                                    state = snackbarHostState,
                                    messageState = errorMessageState,
                                    showState = successState,
                                    message = context.getString(R.string.auth_register_message_phone_invalid),
                                    isError = true
                                )
                            }
                        } else {
                            // Shares loadingState with the login submit, so the submit button is
                            // disabled while a code is being sent.
                            setFlag(loadingState, true)
                            scope.launch {
                                try {
                                    // The login-code request reuses the register request type but
                                    // also carries device info.
                                    val response: Response<SendRegisterSmsCodeResponse> =
                                        AuthApi.instance.sendLoginSmsCode(
                                            SendRegisterSmsCodeRequest(
                                                phone = phone,
                                                device = buildClientDeviceInfo(manager = userManager)
                                            )
                                        )
                                    if (response.isSuccessful) {
                                        // The cooldown comes from the response body, or 60 seconds
                                        // when none is present, as in the register and reset
                                        // flows.
                                        updateCooldownFromResponse(
                                            cooldownState = cooldownState,
                                            response = response
                                        )
                                        showMessageSnackbar(
                                            state = snackbarHostState,
                                            messageState = errorMessageState,
                                            showState = successState,
                                            message = context.getString(R.string.auth_code_send_success_message),
                                            isError = false
                                        )
                                    } else {
                                        showMessageSnackbar(
                                            state = snackbarHostState,
                                            messageState = errorMessageState,
                                            showState = successState,
                                            message = parseErrorMessage(response = response)
                                                ?: context.getString(R.string.auth_code_send_failed_message),
                                            isError = true
                                        )
                                    }
                                } catch (_: Throwable) {
                                    showMessageSnackbar(
                                        state = snackbarHostState,
                                        messageState = errorMessageState,
                                        showState = successState,
                                        message = context.getString(R.string.auth_code_send_failed_message),
                                        isError = true
                                    )
                                } finally {
                                    setFlag(loadingState, false)
                                }
                            }
                        }
                    }
                )
            }
            // Both branches of the label choose the same string.
            AuthSubmitButton(
                loading = loadingState.value,
                text = if (isPasswordLoginMode) stringResource(R.string.auth_login) else stringResource(
                    R.string.auth_login
                ),
                onClick = {
                    errorMessageState.value = null
                    setFlag(successState, false)
                    if (phoneState.value.isBlank() || (if (isPasswordLoginMode) passwordState.value else smsCodeState.value).isBlank()) {
                        // The second required field depends on the mode: password for password
                        // login, SMS code otherwise.
                        scope.launch {
                            showMessageSnackbar(
                                state = snackbarHostState,
                                messageState = errorMessageState,
                                showState = successState,
                                message = context.getString(R.string.auth_form_incomplete),
                                isError = true
                            )
                        }
                    } else {
                        // Raised before launch so the button disables at once; lowered in finally.
                        setFlag(loadingState, true)
                        scope.launch {
                            try {
                                // Both login endpoints return Response<AuthResponse>, so the
                                // success path below needs no cast.
                                val response: Response<AuthResponse> = if (isPasswordLoginMode) {
                                    // The account is trimmed and the password is sent as typed; a
                                    // blank captcha is sent as null.
                                    AuthApi.instance.login(
                                        LoginRequest(
                                            account = phoneState.value.trim(),
                                            password = passwordState.value,
                                            captcha = captchaState.value.ifBlank { null },
                                            device = buildClientDeviceInfo(manager = userManager)
                                        )
                                    )
                                } else {
                                    // The code is trimmed like the phone; device info is built on
                                    // each call.
                                    AuthApi.instance.loginWithSmsCode(
                                        SmsCodeLoginRequest(
                                            phone = phoneState.value.trim(),
                                            verificationCode = smsCodeState.value.trim(),
                                            device = buildClientDeviceInfo(manager = userManager)
                                        )
                                    )
                                }
                                if (response.isSuccessful) {
                                    val payload = response.body()
                                    // A 2xx reply with no body neither navigates nor shows a
                                    // message; only the finally block runs.
                                    if (payload != null) {
                                        // The session is stored before onSubmit is called, so the
                                        // next screen finds the user already logged in. The fields
                                        // are the same as those passed in completeLogin.
                                        userManager.login(
                                            token = payload.token,
                                            userId = payload.userId,
                                            username = payload.username,
                                            publicId = payload.publicId,
                                            nickname = payload.nickname,
                                            phone = payload.phone,
                                            email = payload.email,
                                            avatarUrl = payload.avatarUrl
                                        )
                                        onSubmit()
                                    }
                                } else {
                                    // A failed status falls back to the incomplete-form text when
                                    // parseErrorMessage finds nothing.
                                    showMessageSnackbar(
                                        state = snackbarHostState,
                                        messageState = errorMessageState,
                                        showState = successState,
                                        message = parseErrorMessage(response = response)
                                            ?: context.getString(R.string.auth_form_incomplete),
                                        isError = true
                                    )
                                }
                            } catch (exception: Throwable) {
                                // The exception's own message is shown when it has one.
                                val message = exception.message
                                showMessageSnackbar(
                                    state = snackbarHostState,
                                    messageState = errorMessageState,
                                    showState = successState,
                                    message = message
                                        ?: context.getString(R.string.auth_form_incomplete),
                                    isError = true
                                )
                            } finally {
                                // Clears loading after success as well. onSubmit has run by then,
                                // so this write may land after the screen has been left.
                                setFlag(loadingState, false)
                            }
                        }
                    }
                }
            )
            TextButton(
                onClick = AuthModeSelector(loginMode, loadingState, passwordState, cooldownState, errorMessageState, 1),
                modifier = Modifier.align(alignment = Alignment.End)
            ) {
                Text(text = stringResource(R.string.auth_register))
            }
            // Enters reset mode through resetLoginState, so the password field starts empty and
            // any running cooldown is cleared.
            TextButton(
                onClick = {
                    resetLoginState(
                        loginMode = loginMode,
                        loadingState = loadingState,
                        passwordState = passwordState,
                        cooldownState = cooldownState,
                        errorMessageState = errorMessageState,
                        mode = LoginMode.ResetPassword
                    )
                },
                modifier = Modifier.align(alignment = Alignment.End)
            ) {
                Text(text = stringResource(R.string.reset_password_action))
            }
        }
    }
}

/**
 * Picks the title and subtitle from the mode. Both login modes share one title but have different
 * subtitles.
 */
@Composable
fun AuthHeader(mode: LoginMode, isRegister: Boolean) {
    val title = when (mode) {
        LoginMode.PasswordLogin, LoginMode.SmsLogin -> stringResource(R.string.auth_header_login_title)
        LoginMode.Register -> stringResource(R.string.auth_header_register_title)
        LoginMode.ResetPassword -> stringResource(R.string.auth_header_reset_title)
    }
    val subtitle = when (mode) {
        // isRegister only changes the subtitle in PasswordLogin mode.
        LoginMode.PasswordLogin -> if (isRegister) stringResource(R.string.auth_header_registered_subtitle) else stringResource(R.string.auth_header_password_subtitle)
        LoginMode.SmsLogin -> stringResource(R.string.auth_header_sms_subtitle)
        LoginMode.Register -> stringResource(R.string.auth_header_register_subtitle)
        LoginMode.ResetPassword -> stringResource(R.string.auth_header_reset_subtitle)
    }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // A blank 40 dp rounded tile in the accent container colour, shown above the title.
        Surface(shape = RoundedCornerShape(12.dp), color = accentContainerColor) {
            Spacer(modifier = Modifier.size(40.dp))
        }
        Text(
            text = title,
            color = titleColor,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineMedium
        )
        Text(
            text = subtitle,
            color = subtitleColor,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Switches between two colour pairs: red tones when isError is true, accent blue otherwise.
 */
@Composable
fun AuthFeedbackBanner(message: String, isError: Boolean) {
    val backgroundColor = Color(if (isError) 0xFFFFECEF else 0xFFEAF2FF)
    val contentColor = if (isError) Color(0xFFB91C1C) else accentColor
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        color = backgroundColor
    ) {
        Text(
            text = message,
            modifier = Modifier.padding(12.dp),
            color = contentColor,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Offers only the two login modes; register and reset are reached through the text buttons in
 * LoginContent.
 */
@Composable
fun LoginModeSwitch(mode: LoginMode, onModeChange: (LoginMode) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(containerColor, RoundedCornerShape(16.dp))
            .padding(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Each chip has weight 1f, so the two share the row width equally.
        AuthModeChip(
            text = stringResource(R.string.auth_tab_password),
            selected = mode == LoginMode.PasswordLogin,
            modifier = Modifier.weight(1f),
            onClick = { onModeChange(LoginMode.PasswordLogin) }
        )
        AuthModeChip(
            text = stringResource(R.string.auth_tab_sms),
            selected = mode == LoginMode.SmsLogin,
            modifier = Modifier.weight(1f),
            onClick = { onModeChange(LoginMode.SmsLogin) }
        )
    }
}

/**
 * Clip comes before background and clickable so both follow the rounded shape. The trailing
 * padding sits inside the clickable area, so the whole 11 dp band responds to taps.
 */
@Composable
fun AuthModeChip(text: String, selected: Boolean, modifier: Modifier, onClick: () -> Unit) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(13.dp))
            .background(if (selected) Color.White else Color.Transparent)
            .clickable(onClick = onClick)
            .padding(vertical = 11.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = if (selected) titleColor else subtitleColor,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
            style = MaterialTheme.typography.labelLarge
        )
    }
}

/**
 * A title that fills the leftover width by weight, with a back button pushed to the end.
 */
@Composable
fun SecondaryAuthTitle(title: String, onBack: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = titleColor,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge
        )
        TextButton(onClick = onBack) {
            Text(text = stringResource(R.string.auth_back))
        }
    }
}

/**
 * Plain single-line field with no input type or length limit; the 11-character rule is enforced
 * only when sending a code.
 */
@Composable
fun PhoneField(value: String, onValueChange: (String) -> Unit) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(text = stringResource(R.string.auth_phone)) },
        singleLine = true
    )
}

/**
 * Password login takes any account: phone, username or public id.
 */
@Composable
fun showUnifiedAccountField(value: String, onValueChange: (String) -> Unit) =
    AuthTextField(value, onValueChange, stringResource(R.string.auth_account))

/**
 * Masks input with PasswordVisualTransformation. The stored value stays as typed, and the caller
 * supplies the label.
 */
@Composable
fun showPasswordField(value: String, onValueChange: (String) -> Unit, label: String) =
    AuthTextField(value, onValueChange, label, PasswordVisualTransformation())

/**
 * Nickname field; in register mode it fills the username of RegisterRequest.
 */
@Composable
fun showNicknameField(value: String, onValueChange: (String) -> Unit) =
    AuthTextField(value, onValueChange, stringResource(R.string.login_nickname_label))

/**
 * Optional field; the register handler sends null when it is blank.
 */
@Composable
fun showInviteCodeField(value: String, onValueChange: (String) -> Unit) =
    AuthTextField(value, onValueChange, stringResource(R.string.auth_invite_code))

/**
 * Common single-line, full-width field used by the show*Field helpers; no masking unless a
 * transformation is given.
 */
@Composable
private fun AuthTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    visualTransformation: VisualTransformation = VisualTransformation.None
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(text = label) },
        singleLine = true,
        visualTransformation = visualTransformation
    )
}

/**
 * The checkbox only reports changes; the caller owns the checked value, which gates registration.
 */
@Composable
fun showAgreementRow(checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = checked, onCheckedChange = onCheckedChange)
        Text(text = stringResource(R.string.auth_agreement_label), color = subtitleColor, style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * Passing null for onSend hides the send link entirely and leaves just the code input.
 */
@Composable
fun VerificationCodeField(
    value: String,
    onValueChange: (String) -> Unit,
    sending: Boolean,
    cooldown: Int,
    onSend: (() -> Unit)?
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.weight(1f),
            label = { Text(text = stringResource(R.string.auth_sms_code)) },
            singleLine = true
        )
        if (onSend != null) {
            // Sending is only possible when idle and the cooldown has run out.
            val enabled = !sending && cooldown <= 0
            // While cooldown is positive, the number of seconds is formatted into the countdown
            // string, for example 42 gives the resend text with 42; at 0 it reverts to the send
            // label.
            val label = if (cooldown > 0) {
                stringResource(R.string.auth_resend_countdown, cooldown)
            } else {
                stringResource(R.string.auth_send_code)
            }
            // The link turns grey when disabled. clickable's enabled flag, rather than removing
            // the handler, blocks taps during a send or a countdown.
            Text(
                text = label,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .clickable(enabled = enabled, onClick = onSend)
                    .padding(horizontal = 2.dp, vertical = 14.dp),
                color = if (enabled) accentColor else subtitleColor,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}

/**
 * Disabled while loading, with the label replaced by a 20 dp spinner; it returns to the label once
 * loading is false.
 */
@Composable
fun AuthSubmitButton(loading: Boolean, text: String, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        enabled = !loading,
        shape = RoundedCornerShape(16.dp),
        contentPadding = PaddingValues(vertical = 15.dp)
    ) {
        if (loading) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
        } else {
            Text(text = text, fontWeight = FontWeight.SemiBold)
        }
    }
}

private fun setFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Shared by every mode change. It switches the mode, clears password, cooldown and message, and
 * forces loading to false. Phone, SMS code, nickname, invite code and agreement are kept.
 */
fun resetLoginState(
    loginMode: MutableState<LoginMode>,
    loadingState: MutableState<Boolean>,
    passwordState: MutableState<String>,
    cooldownState: MutableState<Int>,
    errorMessageState: MutableState<String?>,
    mode: LoginMode
) {
    loginMode.value = mode
    loadingState.value = false
    passwordState.value = ""
    cooldownState.value = 0
    errorMessageState.value = null
}

/**
 * Built on each request, with the id taken from UserManager. A blank model or device name is
 * replaced by "Android"; a missing OS release becomes an empty string.
 */
internal suspend fun buildClientDeviceInfo(manager: UserManager): ClientDeviceInfo {
    val deviceId = manager.getOrCreateDeviceId()
    val model = (Build.MODEL ?: "").ifBlank { "Android" }
    val device = (Build.DEVICE ?: "").ifBlank { "Android" }
    val osVersion = Build.VERSION.RELEASE ?: ""
    return ClientDeviceInfo(deviceId, model, device, osVersion)
}

/**
 * Stores the session from an AuthResponse and then runs onComplete, in the same order as the
 * inline login path in LoginContent.
 */
internal suspend fun completeLogin(manager: UserManager, onComplete: () -> Unit, response: AuthResponse) {
    manager.login(
        response.token,
        response.userId,
        response.username,
        response.publicId,
        response.nickname,
        response.phone,
        response.email,
        response.avatarUrl
    )
    onComplete()
}

/**
 * The order matters. The banner text and flag are set before showSnackbar suspends, so the banner
 * updates immediately and the caller resumes only after the snackbar is dismissed.
 */
internal suspend fun showMessageSnackbar(
    state: SnackbarHostState,
    messageState: MutableState<String?>,
    showState: MutableState<Boolean>,
    message: String,
    isError: Boolean
) {
    messageState.value = message
    // Stores isError, so successState ends up true after an error message and false after a
    // success notice.
    setFlag(showState, isError)
    state.showSnackbar(message)
}

/**
 * Sets the cooldown in seconds. A present body gives at least 1 second, so a server value of 0
 * becomes 1 and 90 stays 90.
 */
internal fun updateCooldownFromResponse(cooldownState: MutableState<Int>, response: Response<*>) {
    // The as? cast yields null instead of throwing when the body is absent or of another type,
    // which selects the fallback.
    val body = response.body() as? SendRegisterSmsCodeResponse
    // Falls back to 60 seconds when the server sends no cooldown.
    cooldownState.value = if (body != null) body.cooldownSeconds.toInt().coerceAtLeast(1) else 60
}

/**
 * Returns null only when the error body is missing or blank, so callers apply their own fallback
 * text only in that case.
 */
internal fun parseErrorMessage(response: Response<*>): String? {
    // ResponseBody.string() consumes the body, so this should be called once per response.
    val raw = response.errorBody()?.string()?.takeIf { !it.isBlank() } ?: return null
    // Prefers the "message" field of a JSON error body, else the raw body.
    val message = runCatching {
        // optString returns an empty string when the key is absent, and takeIf turns that into
        // null. Text that is not valid JSON throws, and runCatching turns that into null too.
        JSONObject(raw).optString("message").takeIf { !it.isBlank() }
    }.getOrNull()
    // For example, a body of {"message":"Too many tries"} yields "Too many tries", while a body
    // without a message field, or plain text, is returned unchanged.
    return message ?: raw
}
