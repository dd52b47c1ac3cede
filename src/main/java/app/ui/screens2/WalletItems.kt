/*
 * Adds the wallet screen's rows to a LazyColumn from one WalletUiState snapshot: the balance card,
 * then an optional error notice with retry, a spinner while loading, the transactions section and,
 * when present, the payment orders. The buttons only flip the dialog flags or call the view model,
 * and nothing here holds state.
 */
package app.ui.screens2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.wallet.BalanceCard
import app.wallet.MessageCard
import app.wallet.PaymentOrderRow
import app.wallet.PrimaryColor
import app.wallet.TransactionRow
import app.wallet.WalletUiState
import app.wallet.WalletViewModel
import com.example.baixiaosheng.R

/**
 * The wallet list (WalletContent): balance card, a notice for an error, the transactions and the
 * payment orders. [depositDialogState] opens the deposit dialog, [withdrawDialogState] the
 * withdraw dialog; [authToken] is the token a retry reloads with.
 */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.walletItems(
    uiState: State<*>,
    depositDialogState: MutableState<*>,
    withdrawDialogState: MutableState<*>,
    viewModel: WalletViewModel,
    authToken: String,
) {
    // uiState must hold a WalletUiState and both dialog states must hold Booleans. Any other type
    // fails with a ClassCastException, here or on a button press.
    val state = uiState.value as WalletUiState
    item {
        BalanceCard(
            state,
            onDeposit = { (depositDialogState as MutableState<Boolean>).value = true },
            onWithdraw = { (withdrawDialogState as MutableState<Boolean>).value = true },
        )
    }
    state.errorMessage?.let { message ->
        item { MessageCard(message, stringResource(R.string.wallet_retry_hint), stringResource(R.string.tasks2_retry)) { viewModel.refreshWallet(authToken) } }
    }
    // The spinner is added above the lists rather than in place of them, so rows already loaded
    // stay visible during a refresh.
    if (state.isLoading) {
        item { Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { CircularProgressIndicator() } }
    }
    item { SectionTitle(stringResource(R.string.wallet_transactions)) }
    // Checking isLoading keeps the empty message hidden while a load is still running.
    if (state.transactions.isEmpty() && !state.isLoading) {
        item { MessageCard(stringResource(R.string.wallet_no_transactions), stringResource(R.string.wallet_no_transactions_hint)) }
    }
    // The t and o prefixes keep a transaction and an order with the same id from sharing a key.
    // Ids must still be unique within each list.
    items(state.transactions, key = { "t${it.id}" }) { TransactionRow(it) }
    if (state.paymentOrders.isNotEmpty()) {
        item { SectionTitle(stringResource(R.string.wallet_orders)) }
        items(state.paymentOrders, key = { "o${it.id}" }) { PaymentOrderRow(it) }
    }
}

@androidx.compose.runtime.Composable
private fun SectionTitle(text: String) {
    Text(text, color = PrimaryColor, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
}
