/*
 * Renders the wallet screen and the helpers it uses. WalletScreen collects WalletViewModel.uiState
 * and reloads on each token change. It shows each toastMessage in a snackbar and then clears it,
 * and runs the Alipay SDK whenever an order is pending. Deposit and withdraw open local dialogs:
 * their checked amounts launch depositOrder or withdrawOrder in the model's viewModelScope, or set
 * errorMessage when there is no usable token. toUserMessage turns failures into text for the user,
 * and the two dialogs keep their input and error in remembered MutableState, sharing AmountField
 * for the amount.
 */
package app.wallet

import app.posttask.AmountValidationAction
import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.ui.screens2.WalletContent
import com.alipay.sdk.app.PayTask
import com.example.baixiaosheng.R
import com.example.baixiaosheng.data.network.PaymentChannelDto
import com.example.baixiaosheng.data.network.PaymentOrderResponse
import com.example.baixiaosheng.data.network.TransactionResponse
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import androidx.lifecycle.viewmodel.compose.viewModel as walletViewModel

/**
 * These three colours are public, so code outside this file can reuse them; the two below are
 * private.
 */
val PrimaryColor = Color(0xFF111827)
val SecondaryColor = Color(0xFF6B7280)
val WalletTopBarColor = Color(0xFFF8FAFC)
/**
 * Used only by TransactionRow in this file, chosen by whether the amount is negative.
 */
private val IncomeColor = Color(0xFF16A34A)
private val ExpenseColor = Color(0xFFD92D20)

/**
 * Locale.ROOT keeps the decimal point a dot on every device locale. The sign comes after the
 * symbol, so 3.5 prints "¥3.50" and -2.0 prints "¥-2.00".
 */
fun formatYuan(amount: Double): String = String.format(Locale.ROOT, "¥%.2f", amount)

// The wallet's forms of app.util2.CommonUtils.withBearerPrefix / toUserMessage (that file is not in
// the build yet: it needs store classes that no source holds).
fun String.withBearerPrefix(): String = if (startsWith("Bearer ")) this else "Bearer $this"

/**
 * Auth problems are checked first, then the message text. A 401 or 403 always gives the login
 * text. Any other HttpException falls through to the message rules, because Retrofit's message
 * starts with "HTTP", unless its body mentions login expiry or a token. Known server phrases are
 * mapped before the technical-word filter, so "Insufficient balance Exception" still gives "余额不足".
 */
fun Throwable.toUserMessage(fallback: String): String {
    val http = this as? HttpException
    if (http != null) {
        if (http.code() == 401 || http.code() == 403) return "登录已过期，请重新登录"
        // Reading the body consumes it. Any failure while reading, or a missing body, counts as an
        // empty string, so the body checks simply fail.
        val body = runCatching { http.response()?.errorBody()?.string().orEmpty() }.getOrDefault("")
        // The match is case-insensitive, so a body containing "Token" or "TOKEN" also gives the
        // login text.
        if (body.contains("登录已过期") || body.contains("token", ignoreCase = true)) return "登录已过期，请重新登录"
    }
    // A null message counts as blank and returns the fallback.
    val raw = message.orEmpty()
    return when {
        raw.isBlank() -> fallback
        raw.contains("Insufficient balance", ignoreCase = true) -> "余额不足"
        raw.contains("Amount must be positive", ignoreCase = true) -> "请输入正确的金额"
        // These are substring matches anywhere in the text, so a message that merely contains one
        // of these letter runs is replaced by the fallback rather than shown.
        listOf("HTTP", "api", "Exception", "timeout").any { raw.contains(it, ignoreCase = true) } -> fallback
        else -> raw
    }
}

/**
 * The wallet: balance card with deposit and withdraw, transactions and payment orders. Without a
 * token the view model shows its login-expired state. Deposits go through a payment order: a
 * mock-mode order is confirmed at once, an Alipay order opens PayTask and reports its result.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WalletScreen(authToken: String?, onNavigateBack: () -> Unit, viewModel: WalletViewModel? = null) {
    // A model passed in wins. Otherwise the default ViewModel of the current ViewModelStoreOwner
    // is fetched or created.
    val model = viewModel ?: walletViewModel<WalletViewModel>()
    // The State object itself also goes to WalletContent, while state is the snapshot for this
    // composition.
    val uiState = model.uiState.collectAsState()
    val state = uiState.value
    // WalletContent receives both flags. In this function they are only read and reset to false.
    val depositDialog = remember { mutableStateOf(false) }
    val withdrawDialog = remember { mutableStateOf(false) }
    val snackbarHostState = remember { SnackbarHostState() }
    // Precondition: the composition's context must itself be an Activity, because PayTask takes
    // one; any other Context makes this cast throw.
    val activity = LocalContext.current as Activity

    // Runs on first composition and again whenever authToken changes, including to null.
    LaunchedEffect(authToken) { model.refreshWallet(authToken) }
    // Shows each message once, then clears it (ActionCoroutine case 7).
    LaunchedEffect(state.toastMessage) {
        // Clearing to null after showing is what lets an identical later message trigger this
        // effect again. A new message arriving while a snackbar is up cancels this run, so the
        // clear is skipped and the new text is shown.
        val message = state.toastMessage ?: return@LaunchedEffect
        snackbarHostState.showSnackbar(message)
        model._uiState.update { it.copy(toastMessage = null) }
    }
    // An Alipay order: the SDK runs off the main thread (SearchTask kind 4); its resultStatus
    // becomes the message, and the wallet reloads.
    LaunchedEffect(state.pendingAlipayOrder) {
        // The key is the order value, so the same order is not paid twice on recomposition.
        // Leaving composition cancels the effect: the blocking payV2 on IO is not interrupted, but
        // its result is then dropped.
        val order = state.pendingAlipayOrder ?: return@LaunchedEffect
        val result = withContext(Dispatchers.IO) { PayTask(activity).payV2(order.providerPayload.orEmpty(), true) }
        // resultStatus may be absent from the map, so a null is passed on.
        model.updatePaymentMessage(result["resultStatus"])
    }

    // WalletContent gets the token as "" when it is null, while the dialogs below treat a null or
    // blank token as missing.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.wallet_title), color = PrimaryColor, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back), tint = PrimaryColor)
                    }
                },
                actions = {
                    IconButton(onClick = { model.refreshWallet(authToken) }) {
                        Icon(Icons.Default.Refresh, contentDescription = stringResource(R.string.wallet_refresh), tint = PrimaryColor)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = WalletTopBarColor),
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        WalletContent(padding, PaddingValues(0.dp), uiState, model, authToken.orEmpty(), depositDialog, withdrawDialog)
    }

    // A blank token such as "  " becomes null, so the dialogs refuse to submit.
    val token = authToken?.takeIf { it.isNotBlank() }
    // The amount is already validated and cut to cents. The dialog closes before launching, and
    // the launch uses viewModelScope, so it outlives this composition.
    if (depositDialog.value) {
        AmountDialog(stringResource(R.string.wallet_deposit), stringResource(R.string.wallet_confirm), state.isSubmitting, onDismiss = { depositDialog.value = false }) { amount ->
            depositDialog.value = false
            // This sets errorMessage, not toastMessage, so the snackbar effect above does not show
            // it.
            if (token == null) model._uiState.update { it.copy(errorMessage = "请先登录后再充值") }
            else model.viewModelScope.launch { model.depositOrder(token, amount, PaymentChannelDto.ALIPAY) }
        }
    }
    // The amount and account come from AmountValidationAction; the same errorMessage rule applies
    // as for deposits.
    if (withdrawDialog.value) {
        WithdrawDialog(state.isSubmitting, onDismiss = { withdrawDialog.value = false }) { amount, account ->
            // As the withdraw fragment (ScreenLambda case 5) does: the dialog closes first, the
            // channel is fixed, and without a token only an error is shown.
            withdrawDialog.value = false
            if (token == null) model._uiState.update { it.copy(errorMessage = "请先登录后再提现") }
            else model.viewModelScope.launch { model.withdrawOrder(token, amount, PaymentChannelDto.ALIPAY, account) }
        }
    }
}

/** Balance card, frozen amount and the two actions; withdraw needs an available balance. */
@Composable
fun BalanceCard(state: WalletUiState, onDeposit: () -> Unit, onWithdraw: () -> Unit) {
    Surface(shape = RoundedCornerShape(24.dp), color = Color.White, shadowElevation = 2.dp) {
        Column {
            // WalletBalanceCard returns a content lambda, which is invoked here with the Column's
            // scope as receiver.
            WalletBalanceCard(false, state.balance, state.totalBalance)(this)
            Text(
                stringResource(R.string.wallet_frozen, formatYuan(state.frozenBalance)),
                color = SecondaryColor,
                modifier = Modifier.padding(start = 18.dp, top = 12.dp, end = 18.dp),
            )
            Row(Modifier.fillMaxWidth().padding(18.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                Button(onClick = onDeposit, enabled = !state.isSubmitting, modifier = Modifier.weight(1f)) {
                    Text(stringResource(R.string.wallet_deposit))
                }
                // Only balance is checked, so frozenBalance and totalBalance cannot enable
                // withdraw when balance is 0 or less.
                OutlinedButton(onClick = onWithdraw, enabled = !state.isSubmitting && state.balance > 0, modifier = Modifier.weight(1f)) {
                    Text(stringResource(R.string.wallet_withdraw))
                }
            }
        }
    }
}

/** One ledger line; the sign and colour follow the amount's sign. */
@Composable
fun TransactionRow(transaction: TransactionResponse) {
    // A zero amount counts as income.
    val income = transaction.amount >= 0
    Surface(shape = RoundedCornerShape(18.dp), color = Color.White) {
        // This calls another TransactionRow overload, (Color, Boolean, TransactionResponse), whose
        // result is invoked with the Column scope; it is not recursion.
        Column { TransactionRow(if (income) IncomeColor else ExpenseColor, income, transaction)(this) }
    }
}

/**
 * One payment order, with description or else type, channel name, raw status and unsigned amount.
 */
@Composable
fun PaymentOrderRow(order: PaymentOrderResponse) {
    Surface(shape = RoundedCornerShape(18.dp), color = Color.White) {
        Row(Modifier.fillMaxWidth().padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(order.description ?: order.type, color = PrimaryColor, fontWeight = FontWeight.Medium)
                Text("${order.channel.name} · ${order.status}", color = SecondaryColor, style = MaterialTheme.typography.labelMedium)
            }
            Text(formatYuan(order.amount), color = PrimaryColor, fontWeight = FontWeight.Bold)
        }
    }
}

/** A notice with an optional action button (an error with retry, an empty list). */
@Composable
fun MessageCard(title: String, text: String, actionLabel: String? = null, onAction: (() -> Unit)? = null) {
    Surface(shape = RoundedCornerShape(18.dp), color = Color.White, modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.padding(18.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(title, color = PrimaryColor, fontWeight = FontWeight.SemiBold)
            Text(text, color = SecondaryColor, style = MaterialTheme.typography.bodyMedium)
            // The button appears only when both a label and a callback are given; either alone
            // shows nothing.
            if (actionLabel != null && onAction != null) TextButton(onClick = onAction) { Text(actionLabel) }
        }
    }
}

/**
 * Deposit amount: the checks of the amount dialog's action (ChatRoomActions kind 2): a number, above
 * 0 once cut (not rounded) to cents.
 */
@Composable
fun AmountDialog(title: String, confirmText: String, isLoading: Boolean, onDismiss: () -> Unit, onConfirm: (Double) -> Unit) {
    val amountInput = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    // Resolved during composition because stringResource cannot be called inside the onClick
    // lambda.
    val invalid = stringResource(R.string.wallet_amount_invalid)
    val notPositive = stringResource(R.string.wallet_amount_positive)
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { AmountField(amountInput, error) },
        confirmButton = {
            TextButton(enabled = !isLoading, onClick = {
                val cents = amountInput.value.toDoubleOrNull()?.takeIf { it.isFinite() }
                    ?.let { BigDecimal.valueOf(it).setScale(2, RoundingMode.DOWN) }
                when {
                    // BigDecimal.valueOf goes through the decimal text of the double, so "12.349"
                    // becomes 12.34 exactly. "abc" fails to parse, and "NaN" or "Infinity" parse
                    // but fail isFinite; both of these cases end here.
                    cents == null -> error.value = invalid
                    // Cutting happens before this check, so "0.009" becomes 0.00 and "-5" becomes
                    // -5.00; both get notPositive.
                    cents.signum() <= 0 -> error.value = notPositive
                    else -> onConfirm(cents.toDouble())
                }
            }) { Text(confirmText) }
        },
        dismissButton = { TextButton(onClick = onDismiss, enabled = !isLoading) { Text(stringResource(R.string.cancel)) } },
    )
}

/** Withdraw amount and payout account, checked by AmountValidationAction kind 1. */
@Composable
fun WithdrawDialog(isLoading: Boolean, onDismiss: () -> Unit, onConfirm: (Double, String) -> Unit) {
    val amountInput = remember { mutableStateOf("") }
    val account = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val invalid = stringResource(R.string.wallet_amount_invalid)
    val notPositive = stringResource(R.string.wallet_amount_positive)
    val noAccount = stringResource(R.string.wallet_account_required)
    // AmountValidationAction receives the three resolved texts, onConfirm and the three states,
    // and serves directly as the confirm button's onClick.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.wallet_withdraw)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // showError is false because the error may concern the account, so it is shown
                // once below both fields instead.
                AmountField(amountInput, error, showError = false)
                OutlinedTextField(
                    value = account.value,
                    onValueChange = { account.value = it; error.value = null },
                    label = { Text(stringResource(R.string.wallet_account_label)) },
                    singleLine = true,
                )
                // The only place an error shows in this dialog, whether it concerns the amount or
                // the account.
                error.value?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
            }
        },
        confirmButton = {
            TextButton(enabled = !isLoading, onClick = AmountValidationAction(invalid, notPositive, noAccount, onConfirm, amountInput, error, account)) {
                Text(stringResource(R.string.wallet_confirm))
            }
        },
        dismissButton = { TextButton(onClick = onDismiss, enabled = !isLoading) { Text(stringResource(R.string.cancel)) } },
    )
}

/** The amount field; an edit clears [error], shown under the field with [showError] (else by the caller). */
@Composable
private fun AmountField(amountInput: MutableState<String>, error: MutableState<String?>, showError: Boolean = true) {
    // The decimal keyboard only suggests characters and does not filter the text, so every check
    // happens on confirm. isError follows the error regardless of showError, so the field shows in
    // the error colour even when its text sits elsewhere.
    OutlinedTextField(
        value = amountInput.value,
        onValueChange = { amountInput.value = it; error.value = null },
        label = { Text(stringResource(R.string.wallet_amount_label)) },
        prefix = { Text("¥") },
        supportingText = error.value?.takeIf { showError }?.let { message -> { Text(message) } },
        isError = error.value != null,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
        singleLine = true,
    )
}
