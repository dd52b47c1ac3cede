/*
 * Renders one wallet transaction as a full-width row with three parts: a tinted circular badge
 * holding a TransactionIcon, a column with a title and a timestamp, and a signed amount at the
 * end. The caller supplies the colour and the income flag. That flag picks both the arrow
 * direction and the sign shown, while the TransactionResponse supplies all the text.
 */
package app.wallet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.time.DateFormats
import com.example.baixiaosheng.data.network.TransactionResponse
import java.time.OffsetDateTime
import kotlin.math.abs

class TransactionRow(
    val color: Color,
    val isIncome: Boolean,
    val transaction: TransactionResponse
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The badge fill is the row colour at 10% alpha, and the same colour at full strength
            // tints the arrow, so one colour value drives both.
            Surface(
                modifier = Modifier.size(38.dp),
                shape = CircleShape,
                color = color.copy(alpha = 0.1f)
            ) {
                TransactionIcon(color, isIncome)()
            }
            Spacer(modifier = Modifier.size(12.dp))
            // Weight 1f gives the text column all the width left after the badge and the amount,
            // so a long title is cut with an ellipsis instead of pushing the amount off the row.
            Column(modifier = Modifier.weight(1f)) {
                // A null or blank description falls back to a label chosen by type. Uppercasing
                // first means "reward" and "REWARD" both match, and any unlisted type gets the
                // generic label.
                Text(
                    text = transaction.description?.takeIf { it.isNotBlank() } ?: when (transaction.type.uppercase()) {
                        "TASK_REWARD", "REWARD" -> "任务收入"
                        "PAYMENT" -> "任务支出"
                        "WITHDRAW" -> "提现"
                        "DEPOSIT" -> "充值"
                        "REFUND" -> "退款"
                        else -> "余额变动"
                    },
                    color = PrimaryColor,
                    style = MaterialTheme.typography.bodyLarge,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // OffsetDateTime.parse requires a zone offset, so a timestamp without one also
                // takes the fallback path.
                Text(
                    // Falls back to the raw timestamp's first 16 characters when it cannot be parsed
                    text = transaction.createdAt.let { try { OffsetDateTime.parse(it).format(DateFormats.dateTimeFormatter()) } catch (_: Throwable) { null } } ?: transaction.createdAt.take(16).replace("T", " "),
                    style = MaterialTheme.typography.labelMedium,
                    color = SecondaryColor,
                    modifier = Modifier.padding(top = 3.dp)
                )
            }
            // The sign comes from isIncome, not from the amount, because abs drops any sign first.
            // For example, an amount of -5.0 with isIncome true still shows a plus followed by
            // formatYuan(5.0).
            Text(
                text = if (isIncome) "+${formatYuan(abs(transaction.amount))}" else "-${formatYuan(abs(transaction.amount))}",
                color = color,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
