/*
 * Submits a withdrawal order with the given amount, channel and optional target account, sending a
 * blank account as null. On success it shows a notice and refreshes the wallet. On failure it only
 * ends submission and shows a message derived from the error.
 */
package app.wallet

import com.example.baixiaosheng.data.network.CreatePaymentOrderRequestDto
import com.example.baixiaosheng.data.network.PaymentChannelDto
import kotlinx.coroutines.flow.update

suspend fun WalletViewModel.withdrawOrder(
authToken: String,
amount: Double,
channel: PaymentChannelDto,
targetAccount: String?,
) {
_uiState.update { it.copy(isSubmitting = true, toastMessage = null) }
runCatching {
walletApi.createWithdrawOrder(
authorization = authToken.withBearerPrefix(),
request = CreatePaymentOrderRequestDto(
amount = amount,
channel = channel,
description = "钱包提现",
targetAccount = targetAccount?.ifBlank { null },
null,
),
)
}.onSuccess {
_uiState.update {
it.copy(isSubmitting = false, toastMessage = "提现申请已提交")
}
refreshWallet(authToken)
}.onFailure { error ->
_uiState.update {
it.copy(isSubmitting = false, toastMessage = error.toUserMessage("提现申请提交失败，请稍后重试"))
}
}
}
