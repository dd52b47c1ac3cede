/*
 * Holds the four responses of one wallet load together so they can be applied to the UI state in a
 * single update.
 */
package app.wallet

import com.example.baixiaosheng.data.network.BalanceResponse
import com.example.baixiaosheng.data.network.PaymentAccountResponse
import com.example.baixiaosheng.data.network.PaymentOrderResponse
import com.example.baixiaosheng.data.network.TransactionResponse

data class WalletSnapshot(
    val balance: BalanceResponse,
    val transactions: List<TransactionResponse>,
    val paymentAccounts: List<PaymentAccountResponse>,
    val paymentOrders: List<PaymentOrderResponse>,
)
