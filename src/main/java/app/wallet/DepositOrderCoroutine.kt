/*
 * Starts a wallet top-up: the state is marked as submitting, a deposit order is requested from the
 * wallet API, and the returned order picks the next step. A mock order is confirmed in a new
 * coroutine. An Alipay order with a payload is handed to the UI. Any other order shows a notice
 * and reloads the wallet.
 */
package app.wallet

import androidx.lifecycle.viewModelScope
import com.example.baixiaosheng.data.network.CreatePaymentOrderRequestDto
import com.example.baixiaosheng.data.network.PaymentChannelDto
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun WalletViewModel.depositOrder(
authToken: String,
amount: Double,
channel: PaymentChannelDto,
) {
_uiState.update {
// Clearing pendingAlipayOrder first keeps an earlier order from staying open while this one is
// created.
it.copy(isSubmitting = true, toastMessage = null, pendingAlipayOrder = null)
}
runCatching {
walletApi.createDepositOrder(
authorization = authToken.withBearerPrefix(),
request = CreatePaymentOrderRequestDto(
amount = amount,
channel = channel,
description = "钱包充值",
),
)
}.onSuccess { order ->
if (order.mockMode) {
viewModelScope.launch {
confirmPayment(authToken, order.id)
}
} else if (channel == PaymentChannelDto.ALIPAY && !order.providerPayload.isNullOrBlank()) {
_uiState.update {
it.copy(
isSubmitting = false,
toastMessage = "正在打开支付宝",
pendingAlipayOrder = order,
)
}
} else {
_uiState.update {
it.copy(isSubmitting = false, toastMessage = "订单已创建，请继续完成付款")
}
refreshWallet(authToken)
}
}.onFailure { error ->
_uiState.update {
it.copy(isSubmitting = false, toastMessage = error.toUserMessage("充值发起失败，请稍后重试"))
}
}
}
