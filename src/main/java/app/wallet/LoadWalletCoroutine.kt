package app.wallet

import kotlinx.coroutines.flow.update

suspend fun WalletViewModel.loadWallet(userId: String) {
_uiState.update { it.copy(isLoading = true, errorMessage = null) }

// The four calls run one after another. If any of them throws, the whole snapshot is dropped.
runCatching {
val bearer = userId.withBearerPrefix()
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
// errorMessage stays null, as set when loading began.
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
_uiState.update {
// The balances and lists from the last successful load are kept. Only the error is shown.
it.copy(
isLoading = false,
errorMessage = error.toUserMessage("钱包暂时加载失败，请稍后重试"),
)
}
}
}
