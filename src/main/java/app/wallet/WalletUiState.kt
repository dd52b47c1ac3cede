/*
 * Immutable screen state for the wallet, which the load, deposit and withdraw functions replace
 * through copy. The default errorMessage is not null, so a fresh state shows that prompt until a
 * load starts and clears it.
 */
package app.wallet

import com.example.baixiaosheng.data.network.PaymentAccountResponse
import com.example.baixiaosheng.data.network.PaymentOrderResponse
import com.example.baixiaosheng.data.network.TransactionResponse

data class WalletUiState(
    val balance: Double = 0.0,
    val frozenBalance: Double = 0.0,
    val totalBalance: Double = 0.0,
    val transactions: List<TransactionResponse> = emptyList(),
    val paymentOrders: List<PaymentOrderResponse> = emptyList(),
    val paymentAccounts: List<PaymentAccountResponse> = emptyList(),
    val isLoading: Boolean = false,
    val isSubmitting: Boolean = false,
    val errorMessage: String? = "登录后可以查看钱包",
    val toastMessage: String? = null,
    val pendingAlipayOrder: PaymentOrderResponse? = null,
)
