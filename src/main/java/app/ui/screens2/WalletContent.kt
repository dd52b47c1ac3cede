/*
 * Renders the wallet screen as a lazy list with 14.dp between items, whose items come from
 * walletItems. That builder receives the UI state, both dialog states, the view model and the auth
 * token. The builder lambda is remembered, so a recomposition with the same state, view model and
 * token reuses it. The bottom content padding adds the bottom value of outerPadding so the last
 * item can scroll past that area.
 */
package app.ui.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.wallet.WalletViewModel

@Composable
fun WalletContent(
    paddingValues: PaddingValues,
    outerPadding: PaddingValues,
    uiState: State<*>,
    viewModel: WalletViewModel,
    authToken: String,
    depositDialogState: MutableState<*>,
    withdrawDialogState: MutableState<*>,
) {
    // The list content is only rebuilt when the state, view model or authToken change.
    val content = remember<LazyListScope.() -> Unit>(uiState, viewModel, authToken) {
        { walletItems(uiState, depositDialogState, withdrawDialogState, viewModel, authToken) }
    }
    // Bottom padding example: an outerPadding bottom of 56.dp gives 24 + 56 = 80.dp of space below
    // the last item.
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(paddingValues),
        contentPadding = PaddingValues(
            start = 18.dp,
            top = 8.dp,
            end = 18.dp,
            bottom = 24.dp + outerPadding.calculateBottomPadding(),
        ),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        content = content,
    )
}
