/*
 * Draws a padded, evenly spaced column holding one of four auth forms, chosen on each
 * recomposition from the current login mode. Every input field reads its value from a
 * caller-supplied MutableState and writes each keystroke straight back to it, so nothing is held
 * locally. Mode changes go through click handlers that write the new mode and reset the transient
 * fields in a single callback. Submitting either login form or the register form hands off to the
 * no-argument callback, while the reset form's button only switches the mode back. Sending a code
 * only launches a snackbar in the given scope.
 */
package login

import com.example.baixiaosheng.R
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.example.baixiaosheng.data.UserManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Renders one of four auth forms chosen by loginMode. The caller owns all state. Every mode switch
 * clears agreed, smsCode, countdownSeconds and errorMessage, but account, password,
 * phone, confirmPassword and newPassword carry over between modes.
 */
@Composable
fun ColumnScope.LoginCardContent(scope: CoroutineScope, context: Context, userManager: UserManager,
                                 loginMode: MutableState<LoginMode>, agreed: MutableState<Boolean>, smsCode: MutableState<String>,
                                 countdownSeconds: MutableState<Int>, errorMessage: MutableState<String?>, isError: MutableState<Boolean>,
                                 account: MutableState<String>, password: MutableState<String>, loading: MutableState<Boolean>,
                                 snackbarHostState: SnackbarHostState, onLoginCallback: () -> Unit,
                                 phone: MutableState<String>, confirmPassword: MutableState<String>, newPassword: MutableState<String>
) { Column(
        modifier = Modifier.padding(18.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.Start,
    ) {
    // A when used as a statement need not be exhaustive, so any LoginMode value not listed below
    // renders an empty column.
    when (loginMode.value) {
    // Both login modes share the mode switch, the feedback banner and the register/reset links.
    // Only the middle inputs differ, so switching between the two login modes keeps these shared
    // parts in place.
    LoginMode.PasswordLogin, LoginMode.SmsLogin -> {
        // 登录方式切换 + 对应输入项 + 登录按钮 + 注册/重置入口
        LoginModeSwitch(
            loginMode.value,
            onModeChange = { mode: LoginMode ->
                loginMode.value = mode
                agreed.value = false
                smsCode.value = ""
                countdownSeconds.value = 0
                errorMessage.value = null
            }
        )
        // The banner is composed only while errorMessage is non-null. isError toggles it
        // separately, so setting the message to null removes the banner outright.
        errorMessage.value?.let { msg -> AuthFeedbackBanner(message = msg, isError = isError.value) }
        // The outer branch admits only the two login modes, so the else below is reached only for
        // SmsLogin.
        if (loginMode.value == LoginMode.PasswordLogin) {
            // 密码登录：账号密码输入，需要时追加验证码
            OutlinedTextField(
                value = account.value,
                onValueChange = { newVal: String -> account.value = newVal },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("账号") },
                singleLine = true,
            )
            // PasswordVisualTransformation masks only what is displayed. password.value still
            // holds the plain text the user typed.
            OutlinedTextField(
                value = password.value,
                onValueChange = { newVal: String -> password.value = newVal },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("密码") },
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
            )
            // Within this function, agreed is only ever set to false, by every mode switch. The
            // code field therefore appears here only if code outside this function sets agreed to
            // true.
            if (agreed.value) {
                // Requesting a code only shows a snackbar. showSnackbar suspends until dismissed,
                // so it runs in scope to keep the click handler from blocking.
                VerificationCodeField(
                    value = smsCode.value,
                    onValueChange = { smsCode.value = it },
                    sending = loading.value,
                    cooldown = countdownSeconds.value,
                    onSend = {
                        scope.launch { snackbarHostState.showSnackbar("验证码已发送") }
                    }
                )
            }
            // The submit button is gated by the same loading flag that enables the code
            // field.
            AuthSubmitButton(
                loading = loading.value,
                text = stringResource(R.string.auth_login),
                onClick = { onLoginCallback() }
            )
        } else {
            // 验证码登录：手机号 + 验证码 + 登录按钮
            PhoneField(
                value = phone.value,
                onValueChange = {phone.value = it}
            )
            // Unlike password login, this field is always shown in SMS mode and is not gated by
            // agreed.
            VerificationCodeField(
                value = smsCode.value,
                onValueChange = { smsCode.value = it },
                sending = loading.value,
                cooldown = countdownSeconds.value,
                onSend = {
                    scope.launch { snackbarHostState.showSnackbar("验证码已发送") }
                }
            )


            // onLoginCallback takes no arguments, so the caller must read loginMode and the field
            // states itself to tell an SMS login from a password login.
            AuthSubmitButton(
                loading = loading.value,
                text = stringResource(R.string.auth_login),
                onClick = { onLoginCallback() }
            )
        }

        // 切换到注册、重置密码
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This repeats the reset done by onModeChange, with Register as the target. All five
            // writes happen in one click handler, so the next recomposition sees the new mode and
            // the cleared fields together.
            TextButton(
                onClick = {
                    loginMode.value = LoginMode.Register
                    agreed.value = false
                    smsCode.value = ""
                    countdownSeconds.value = 0
                    errorMessage.value = null
                }
            ) { Text("注册账号") }
            // This is the same reset as the register link, with ResetPassword as the target. Phone
            // and password values typed so far remain in place for the reset form.
            TextButton(
                onClick = {
                    loginMode.value = LoginMode.ResetPassword
                    agreed.value = false
                    smsCode.value = ""
                    countdownSeconds.value = 0
                    errorMessage.value = null
                }
            ) { Text("忘记密码") }
        }
    }

    // The register form has no mode switch. Its title's back action is the only way out in this
    // branch, and it always returns to PasswordLogin, even when the user arrived from SmsLogin.
    LoginMode.Register -> {
        // 密码注册：标题 + 账号 + 手机号 + 确认信息 + 密码 + 验证码 + 注册按钮
        SecondaryAuthTitle(
            stringResource(R.string.auth_header_register_title),
            onBack = {
                loginMode.value = LoginMode.PasswordLogin
                agreed.value = false
                smsCode.value = ""
                countdownSeconds.value = 0
                errorMessage.value = null
            }
        )
        // This is the same conditional banner as in the login branch. A message left over from
        // another mode would already have been cleared by the switch that led here.
        errorMessage.value?.let { msg -> AuthFeedbackBanner(message = msg, isError = isError.value) }
        // Shares account state with password login, so an account typed there pre-fills this
        // field.
        OutlinedTextField(
            value = account.value,
            onValueChange = { newVal: String -> account.value = newVal },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("账号") },
            singleLine = true,
        )
        // Shares phone state with SMS login and reset, so a number entered in any of those forms
        // appears here.
        PhoneField(
            value = phone.value,
            onValueChange = {phone.value = it}
        )

        // The confirmation field comes before the password field, and this function does not
        // compare confirmPassword with password.
        OutlinedTextField(
            value = confirmPassword.value,
            onValueChange = { newVal: String -> confirmPassword.value = newVal },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("确认密码") },
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
        )
        // Bound to the same password state as the login form, so a password typed there shows up
        // here masked.
        OutlinedTextField(
            value = password.value,
            onValueChange = { newVal: String -> password.value = newVal },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("密码") },
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
        )
        // Unlike password login, the register form shows the code field with no agreed gate. The
        // countdown it displays is only ever reset to 0 in this function, never started.
        VerificationCodeField(
            value = smsCode.value,
            onValueChange = { smsCode.value = it },
            sending = loading.value,
            cooldown = countdownSeconds.value,
            onSend = {
                scope.launch { snackbarHostState.showSnackbar("验证码已发送") }
            }
        )

        // Registration submits through the same onLoginCallback as both login buttons. The
        // callback must use loginMode to treat this as a registration, and the button label reuses
        // the register title string.
        AuthSubmitButton(
            loading = loading.value,
            text = stringResource(R.string.auth_header_register_title),
            onClick = {
                onLoginCallback()
            })

    }

    // The reset form offers the title's back action and the confirm button. Both lead back to
    // PasswordLogin.
    LoginMode.ResetPassword -> {
        // 重置密码：标题 + 手机号 + 验证码 + 新密码 + 确认按钮
        SecondaryAuthTitle(
            stringResource(R.string.auth_header_reset_title),
            onBack = {
                loginMode.value = LoginMode.PasswordLogin
                agreed.value = false
                smsCode.value = ""
                countdownSeconds.value = 0
                errorMessage.value = null
            }
        )
        // This is the same banner as in the other modes. Nothing in this branch writes
        // errorMessage, so any message shown here comes from the caller.
        errorMessage.value?.let { msg -> AuthFeedbackBanner(message = msg, isError = isError.value) }
        // Shares phone state with the SMS and register forms.
        PhoneField(
            value = phone.value,
            onValueChange = { newVal: String -> phone.value = newVal }
        )
        // Sending a code here behaves as in the other forms, showing only the snackbar in scope.
        VerificationCodeField(
            value = smsCode.value,
            onValueChange = { smsCode.value = it },
            sending = loading.value,
            cooldown = countdownSeconds.value,
            onSend = {
                scope.launch { snackbarHostState.showSnackbar("验证码已发送") }
            }
        )
        // newPassword is read only by this field. It is not cleared on mode switches, so its text
        // survives leaving and returning to this form.
        OutlinedTextField(
            value = newPassword.value,
            onValueChange = { newVal: String -> newPassword.value = newVal },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("新密码") },
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
        )

        // Confirming only returns to PasswordLogin. Unlike the title's exit, it leaves agreed,
        // smsCode, countdownSeconds and errorMessage unchanged.
        AuthSubmitButton(
            loading = loading.value,
            text = stringResource(R.string.auth_header_reset_title),
            onClick = { loginMode.value = LoginMode.PasswordLogin })
    }
}

}
}
