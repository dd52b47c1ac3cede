package app.wallet

import kotlinx.coroutines.flow.update

/**
 * Confirms a mock-mode deposit order (depositOrder launches it), as ActionCoroutine case 8 does:
 * on success "充值已到账" and a reload; on failure the order stays unpaid and only a message shows.
 */
suspend fun WalletViewModel.confirmPayment(authToken: String, orderId: String) {
runCatching {
walletApi.confirmMockOrder(authToken.withBearerPrefix(), orderId)
}.onSuccess {
_uiState.update { it.copy(isSubmitting = false, toastMessage = "充值已到账") }
refreshWallet(authToken)
}.onFailure { error ->
_uiState.update {
it.copy(isSubmitting = false, toastMessage = error.toUserMessage("充值确认失败，请稍后查看余额"))
}
}
}
