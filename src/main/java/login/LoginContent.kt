/*
 * Lays out the login screen as a scrolling column: a round back button, a header chosen by the
 * current login mode, and a white card holding LoginCardContent. The composable keeps no state of
 * its own except the scroll position. Every form value, the loading and error flags, the countdown
 * and the snackbar host are created by the caller and handed down as MutableState objects, so the
 * card's fields write straight into the caller's state. onSubmit reaches the card as
 * onLoginCallback.
 */
package login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun LoginContent(
    onBack: () -> Unit,
    loginModeState: androidx.compose.runtime.MutableState<LoginMode>,
    agreedState: androidx.compose.runtime.MutableState<Boolean>,
    scope: kotlinx.coroutines.CoroutineScope,
    context: android.content.Context,
    userManager: com.example.baixiaosheng.data.UserManager,
    smsCodeState: androidx.compose.runtime.MutableState<String>,
    countdownSecondsState: androidx.compose.runtime.MutableState<Int>,
    errorMessageState: androidx.compose.runtime.MutableState<String?>,
    isErrorState: androidx.compose.runtime.MutableState<Boolean>,
    accountState: androidx.compose.runtime.MutableState<String>,
    passwordState: androidx.compose.runtime.MutableState<String>,
    loadingState: androidx.compose.runtime.MutableState<Boolean>,
    snackbarHostState: androidx.compose.material3.SnackbarHostState,
    onSubmit: () -> Unit,
    phoneState: androidx.compose.runtime.MutableState<String>,
    confirmPasswordState: androidx.compose.runtime.MutableState<String>,
    newPasswordState: androidx.compose.runtime.MutableState<String>,
    innerPadding: PaddingValues
) {
    // Modifier order matters here: innerPadding is applied before verticalScroll, so the
    // scaffold's insets stay outside the scrolling area, while the 20 by 16 dp padding comes after
    // it and scrolls with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // clip comes before background, so the white fill is drawn inside the circle rather than
        // as a 42 dp square.
        IconButton(
            onClick = onBack,
            modifier = Modifier
                .size(42.dp)
                .clip(CircleShape)
                .background(Color.White)
        ) {
            // The second argument is the icon's content description, read out by accessibility
            // services.
            Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
        }
        Spacer(Modifier.height(26.dp))
        // The isRegister flag here is agreedState, the same flag that makes the captcha required
        // when the login is submitted.
        AuthHeader(
            mode = loginModeState.value,
            isRegister = agreedState.value
        )
        Spacer(Modifier.height(22.dp))
        // A white container with zero elevation makes the card a flat white panel with 24 dp
        // rounded corners and no shadow.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(24.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(0.dp)
        ) {
            // The states are passed as objects, not as their values, so LoginCardContent can both
            // read and update them; reading loginModeState.value and agreedState.value above also
            // makes this composable recompose when either changes.
            LoginCardContent(
                scope = scope,
                context = context,
                userManager = userManager,
                loginMode = loginModeState,
                agreed = agreedState,
                smsCode = smsCodeState,
                countdownSeconds = countdownSecondsState,
                errorMessage = errorMessageState,
                isError = isErrorState,
                account = accountState,
                password = passwordState,
                loading = loadingState,
                snackbarHostState = snackbarHostState,
                onLoginCallback = onSubmit,
                phone = phoneState,
                confirmPassword = confirmPasswordState,
                newPassword = newPasswordState
            )
        }
    }
}
