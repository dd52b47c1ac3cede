/*
 * Bundles several unrelated callbacks into one Function1 whose behavior is picked by type: 0
 * resets login state, 1 fills a lazy list with wallet content, and 2 or any other value forwards
 * to a static helper. The five arg slots are untyped and each branch casts them back, so the slot
 * order used at construction must match that branch's casts or invoke throws ClassCastException.
 * The secondary constructor fixes type 1 and its slot order.
 */
package login

import android.os.Bundle
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.internal.NavControllerImpl
import kotlin.jvm.internal.B
import kotlin.jvm.internal.D_2
import wallet.AmountInput
import wallet.EmptyTransactions
import wallet.ErrorRetryItem
import wallet.IncomeExpenseDisplay
import wallet.TransactionItem
import app.wallet.WalletUiState
import app.wallet.WalletViewModel
import wallet.WithdrawInput

/**
 * 按 type 分派的合并 Lambda
 */
class LoginScreenLambda(
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val arg5: Any?,
    val type: Int
) : Function1<Any, Any> {

    // type 1：构建列表内容
    constructor(
        uiState: State<WalletUiState>,
        primaryState: MutableState<*>,
        secondaryState: MutableState<*>,
        viewModel: WalletViewModel,
        retryArgument: String
    ) : this(primaryState, secondaryState, uiState, viewModel, retryArgument, 1)

    /**
     * p1 is the call's single argument: a LoginMode, LazyListScope, LegacyTextInputMethodRequest
     * or NavBackStackEntry depending on type; types 0 and 1 return Unit, and the others return
     * whatever their helper returns.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any): Any {
        return when (type) {
            // 重置登录相关状态
            0 -> {
                val createId = arg1 as MutableState<Boolean>
                val whereExpr = arg2 as MutableState<LoginMode>
                val orderByExpr = arg3 as MutableState<Int>
                val limitExpr = arg4 as MutableState<String>
                val unionParts = arg5 as MutableState<Boolean>
                // The incoming mode p1 goes last, after the five states in slot order arg1 to
                // arg5.
                resetLoginState(createId, whereExpr, orderByExpr, limitExpr, unionParts, p1 as LoginMode)
                Unit
            }
            // 构建列表内容：固定项，然后是错误、空列表或流水列表
            1 -> {
                // The secondary constructor stores primaryState and secondaryState before uiState,
                // so uiState is read from arg3, not arg1.
                val primaryState = arg1 as MutableState<*>
                val secondaryState = arg2 as MutableState<*>
                val uiState = arg3 as State<WalletUiState>
                val viewModel = arg4 as WalletViewModel
                val retryArgument = arg5 as String
                val items = p1 as LazyListScope
                items.item { AmountInput(uiState) }
                items.item { IncomeExpenseDisplay(uiState, primaryState, secondaryState) }
                items.item { WithdrawInput() }
                // An error takes precedence even when transactions are loaded, and the empty
                // placeholder appears only when not loading. While loading with no transactions,
                // the else branch runs with count 0, so only the three fixed rows show.
                if (uiState.value.error != null) {
                    items.item { ErrorRetryItem(viewModel, retryArgument, uiState) }
                } else if (!uiState.value.loading && uiState.value.transactions.isEmpty()) {
                    items.item { EmptyTransactions() }
                } else {
                    val txs = uiState.value.transactions
                    // Rows are keyed by serialNo so each row keeps its identity across
                    // recompositions; the lazy list rejects duplicate keys at runtime.
                    items.items(
                        count = txs.size,
                        key = { i: Int -> txs[i].serialNo },
                        itemContent = { i: Int -> TransactionItem(txs[i]) }
                    )
                }
                Unit
            }
            2 -> {
                // Casts the five slots and p1 in order and returns the helper's result unchanged.
                AndroidLegacyPlatformTextInputServiceAdapter.a(
                    arg1 as TextFieldValue,
                    arg2 as AndroidLegacyPlatformTextInputServiceAdapter,
                    arg3 as ImeOptions,
                    arg4 as (Any?) -> Unit,
                    arg5 as (Any?) -> Unit,
                    p1 as LegacyTextInputMethodRequest
                )
            }
            else -> {
                // Every type other than 0, 1 and 2 lands here.
                NavControllerImpl.i(
                    arg1 as B,
                    arg2 as List<*>,
                    arg3 as D_2,
                    arg4 as NavControllerImpl,
                    arg5 as Bundle,
                    p1 as NavBackStackEntry
                )
            }
        }
    }
}
