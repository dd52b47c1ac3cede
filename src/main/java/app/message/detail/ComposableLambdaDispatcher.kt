/*
 * Packs many small UI slot lambdas and several two-argument saver and span lambdas into one
 * Function2 class, chosen by an index fixed when an instance is built. Indices 0 to 23 treat p1
 * and p2 as the composer and change flags and pass them through invokeComposable, which runs a
 * fixed icon or text body and returns Unit. Indices 24 to 28, plus every other index, cast the two
 * arguments to the types the matching static call expects and return that call's result unchanged.
 */
package app.message.detail

import com.example.baixiaosheng.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.wallet.PrimaryColor
import app.wallet.WalletBalanceCard

// Composable lambda bodies and saver/span lambdas sharing one Function2, selected by index.
class ComposableLambdaDispatcher(val index: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // What p1 and p2 mean depends on index alone, so an argument of the wrong type for the
        // chosen branch fails at a cast before anything runs.
        return when (index) {
            // Index 8 renders the same back icon and description, so either index gives identical
            // output.
            0 -> invokeComposable(p1, p2) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "\u8fd4\u56de") }
            1 -> invokeComposable(p1, p2) { Icon(Icons.Filled.Person, contentDescription = "\u4e2a\u4eba\u4e3b\u9875") }
            2 -> invokeComposable(p1, p2) { Text("\u8f93\u5165\u79c1\u4fe1...") }
            3 -> invokeComposable(p1, p2) { Icon(Icons.Filled.Send, contentDescription = "\u53d1\u9001") }
            // Indices 4 and 6 differ only in drawable and string resource, both looked up through
            // the current composition.
            4 -> invokeComposable(p1, p2) { Icon(painterResource(R.drawable.ic_menu), contentDescription = stringResource(R.string.nav_open_drawer)) }
            5 -> invokeComposable(p1, p2) {
                // The 18.dp size modifier is the only sizing among these icons, and the others
                // keep Icon's own default size.
                Icon(
                    painterResource(R.drawable.ic_edit),
                    contentDescription = stringResource(R.string.nav_compose),
                    modifier = Modifier.size(18.dp)
                )
            }
            6 -> invokeComposable(p1, p2) { Icon(painterResource(R.drawable.ic_menu_open), contentDescription = stringResource(R.string.nav_close_drawer)) }
            7 -> invokeComposable(p1, p2) { Text("\u8349\u7a3f\u7bb1") }
            8 -> invokeComposable(p1, p2) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "\u8fd4\u56de") }
            9 -> invokeComposable(p1, p2) { Text("\u53d1\u5e03") }
            10 -> invokeComposable(p1, p2) { Icon(painterResource(R.drawable.ic_arrow_back), contentDescription = "back") }
            11 -> invokeComposable(p1, p2) { Text("\u5185\u5bb9") }
            12 -> invokeComposable(p1, p2) { Text("\u8f93\u5165\u6807\u7b7e(\u5360\u4f4d)") }
            13 -> invokeComposable(p1, p2) {
                Text(
                    stringResource(R.string.wallet_title),
                    color = PrimaryColor,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge
                )
            }
            14 -> invokeComposable(p1, p2) {
                // The Box centres the white wallet icon within whatever space its caller gives it.
                Box(contentAlignment = Alignment.Center) {
                    Icon(Icons.Default.AccountBalanceWallet, contentDescription = null, tint = Color.White)
                }
            }
            15 -> invokeComposable(p1, p2) { Text(stringResource(R.string.wallet_amount_label)) }
            // Index 19 renders this same text, just as indices 15 and 18 share one label resource.
            16 -> invokeComposable(p1, p2) { Text("\u00a5") }
            17 -> invokeComposable(p1, p2) { Text(stringResource(R.string.wallet_confirm), fontWeight = FontWeight.SemiBold) }
            18 -> invokeComposable(p1, p2) { Text(stringResource(R.string.wallet_amount_label)) }
            19 -> invokeComposable(p1, p2) { Text("\u00a5") }
            20 -> invokeComposable(p1, p2) { Text(stringResource(R.string.wallet_account_label)) }
            // Passes fixed literal arguments, so nothing from p1 or p2 reaches the card beyond the
            // composer and flags.
            21 -> invokeComposable(p1, p2) { WalletBalanceCard(1288.5, 66.0, false) }
            22 -> invokeComposable(p1, p2) {
                Icon(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.back),
                    tint = PrimaryColor
                )
            }
            23 -> invokeComposable(p1, p2) {
                Icon(
                    Icons.Default.Refresh,
                    contentDescription = stringResource(R.string.wallet_refresh),
                    tint = PrimaryColor
                )
            }
            // Index 24 casts p1 and p2, then returns whatever LazyListState.c gives; a p1 that is
            // not a SaverScope throws, while a null p2 passes the nullable cast.
            24 -> { p1 as SaverScope; p2 as LazyListState?; (LazyListState.c(p1, p2)) }
            25 -> { p1 as SaverScope; p2 as LazyListState?; (LazyListState.Companion.c(p1, p2)) }
            26 -> { p1 as SaverScope; p2 as LazyListState?; (LazyListState.Companion.a(p1, p2)) }
            // Here p2 is cast to a nullable Int rather than a state, and the result of
            // LazyGridIntervalContent.d is returned as is.
            27 -> { p1 as LazyGridItemSpanScope; p2 as Int?; (LazyGridIntervalContent.d(p1, p2)) }
            // The else branch catches every index outside 0 to 28, negative ones included, so an
            // out-of-range index is never rejected but lands on the LazyGridState.Companion.b
            // call.
            28 -> { p1 as SaverScope; p2 as LazyGridState?; (LazyGridState.b(p1, p2)) }
            else -> { p1 as SaverScope; p2 as LazyGridState?; (LazyGridState.Companion.b(p1, p2)) }
        }
    }
}

// Calls a composable lambda with the composer and change flags Compose hands to this function.
@Suppress("UNCHECKED_CAST")
private fun invokeComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit): Any? {
    (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)
    // Returning Unit gives every composable branch a non-null value that fits invoke's Any?
    // result.
    return Unit
}
