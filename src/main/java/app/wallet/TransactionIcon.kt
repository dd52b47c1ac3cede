/*
 * Draws a 19dp arrow, pointing down when isDownward is true and up otherwise, in the given tint.
 * The operator invoke lets a caller build and render it in one expression, as TransactionRow does
 * with TransactionIcon(color, isIncome)().
 */
package app.wallet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class TransactionIcon(
    val tint: Color,
    val isDownward: Boolean
) {
    @Composable
    operator fun invoke() {
        Box(contentAlignment = Alignment.Center) {
            // A null content description keeps the arrow out of accessibility announcements.
            Icon(
                imageVector = if (isDownward) Icons.Default.ArrowDownward else Icons.Default.ArrowUpward,
                contentDescription = null,
                tint = tint,
                modifier = Modifier.size(19.dp)
            )
        }
    }
}
