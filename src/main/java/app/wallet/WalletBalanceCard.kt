/*
 * Renders the wallet summary card as a gradient panel: a wallet badge and a caption share the top
 * row, with the large balance and a smaller total-amount line beneath. hideBalance masks only the
 * main balance as "¥--", while the total amount is formatted and shown either way. All text is
 * white at varying alpha so it stays readable over the gradient.
 */
package app.wallet

import com.example.baixiaosheng.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class WalletBalanceCard(
    val hideBalance: Boolean,
    val balance: Double,
    val totalAmount: Double
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The background is applied before the padding, so the gradient fills the whole card,
        // including the 22dp inset around the content.
        Column(
            modifier = Modifier
                .background(
                    brush = Brush.linearGradient(listOf(Color(0xFF111827), Color(0xFF2454D6), Color(0xFF36B6FF)))
                )
                .padding(22.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The 42dp circle is white at 16% alpha, a translucent disc that lets the gradient
                // show through behind the white wallet icon.
                Surface(modifier = Modifier.size(42.dp), shape = CircleShape, color = Color.White.copy(alpha = 0.16f)) {
                    Box(contentAlignment = Alignment.Center) {
                        Icon(
                            imageVector = Icons.Default.AccountBalanceWallet,
                            contentDescription = null,
                            tint = Color.White
                        )
                    }
                }
                // The weighted spacer takes all the free row width, pushing the caption to the far
                // end, opposite the badge.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = stringResource(R.string.wallet_balance_caption),
                    color = Color.White.copy(alpha = 0.78f),
                    style = MaterialTheme.typography.labelLarge
                )
            }
            Spacer(modifier = Modifier.height(18.dp))
            // When hideBalance is true, the fixed placeholder replaces the formatted value
            // entirely, so formatYuan is not called for the balance.
            Text(
                text = if (hideBalance) "¥--" else formatYuan(balance),
                color = Color.White,
                style = MaterialTheme.typography.displaySmall,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The formatted total is passed as the format argument of the string resource, so it
            // only appears if that resource string holds a matching placeholder.
            Text(
                text = stringResource(R.string.wallet_total_amount, formatYuan(totalAmount)),
                color = Color.White.copy(alpha = 0.74f),
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
