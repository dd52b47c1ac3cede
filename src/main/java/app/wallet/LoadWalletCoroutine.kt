/*
 * Loads the whole wallet for one token. Four API reads run one after another with the same bearer
 * value. Their results are bundled into a WalletSnapshot and applied to the UI state in one
 * update. LoadWalletCoroutine wraps the same load as a suspend lambda that takes a scope.
 */
package app.wallet

import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** The coroutine that WalletViewModel.refreshWallet launches: loads the wallet of [authToken]. */
class LoadWalletCoroutine(
    private val viewModel: WalletViewModel,
    private val authToken: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadWallet(authToken)
}

suspend fun WalletViewModel.loadWallet(authToken: String) {
_uiState.update { it.copy(isLoading = true, errorMessage = null) }

// If any of the four calls throws, no result is applied, so the earlier balance and lists stay as
// they were.
runCatching {
val bearer = authToken.withBearerPrefix()
val balanceResponse = walletApi.getBalance(bearer)
val transactionsResponse = walletApi.getTransactions(bearer)
val paymentAccountsResponse = walletApi.getPaymentAccounts(bearer)
val paymentOrdersResponse = walletApi.getPaymentOrders(bearer)

WalletSnapshot(
balance = balanceResponse,
transactions = transactionsResponse,
paymentAccounts = paymentAccountsResponse,
paymentOrders = paymentOrdersResponse,
)
}.onSuccess { snapshot ->
_uiState.update {
it.copy(
balance = snapshot.balance.balance,
frozenBalance = snapshot.balance.frozenBalance,
totalBalance = snapshot.balance.totalBalance,
transactions = snapshot.transactions,
paymentOrders = snapshot.paymentOrders,
paymentAccounts = snapshot.paymentAccounts,
isLoading = false,
)
}
}.onFailure { error ->
if (error is CancellationException) throw error
// Cancellation is rethrown just above, so a cancelled load is never shown as an error.
_uiState.update {
it.copy(
isLoading = false,
errorMessage = error.toUserMessage("钱包暂时加载失败，请稍后重试"),
)
}
}
}
