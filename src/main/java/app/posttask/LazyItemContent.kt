/*
 * Renders one list item by slot: slot 0 shows a summary card of the home state's filtered tasks,
 * and every other slot shows a wallet balance card.
 */
package app.posttask

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.wallet.WalletBalanceCard
import app.wallet.WalletUiState

/** Internal helper composable for rendering a single LazyColumn item */
@Composable
internal fun LazyItemScope.LazyItemContent(
    slot: Int,
    uiState: State<*>
) {
    // Each branch casts the star-projected state, so a state of the wrong type throws
    // ClassCastException.
    when (slot) {
        0 -> HomeSummaryCard((uiState.value as HomeUiState).filteredTasks)
        else -> {
            val ws = uiState.value as WalletUiState
            Column { WalletBalanceCard(false, ws.balance, ws.totalBalance)(this) }
        }
    }
}
