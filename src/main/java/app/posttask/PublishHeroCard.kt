/*
 * Draws the reward-amount block of a task form as a column: a row with a 42 dp circular icon, a
 * bold title and a small hint, then a full-width outlined text field. The amount is held by the
 * caller: rewardPoints is shown as given, each edit goes out through onRewardPointsChange, and the
 * field changes only once the caller supplies a new value. isRewardValid drives both the error
 * outline and the supporting text, so the two always agree.
 */
package app.posttask

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

// Card content with the reward amount header and its input field.
class PublishHeroCard(
    val rewardPoints: String,
    val isRewardValid: Boolean,
    val onRewardPointsChange: (String) -> Unit,
) {
    /**
     * Receives the enclosing ColumnScope but nests its own Column, filling the width with 20 dp
     * padding and 12 dp gaps between the header row and the field.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) = Column(
        modifier = Modifier.fillMaxWidth().padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Surface(
                modifier = Modifier.size(42.dp),
                shape = CircleShape,
                color = highlightColor,
                content = ReplyScreenLambda.avatar,
            )
            Spacer(Modifier.width(12.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    "赏金金额",
                    color = textColor,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                // The hint tells the user there is no upper limit and that the matching balance is
                // frozen on publishing.
                Text(
                    "无上限，发布时会冻结对应余额",
                    color = secondaryTextColor,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }

        // KeyboardType.Decimal only picks the on-screen keyboard and does not filter typed or
        // pasted characters, so checking the string is left to whoever computes isRewardValid.
        OutlinedTextField(
            value = rewardPoints,
            onValueChange = onRewardPointsChange,
            modifier = Modifier.fillMaxWidth(),
            textStyle = MaterialTheme.typography.headlineMedium.copy(
                color = textColor,
                fontWeight = FontWeight.Bold,
            ),
            placeholder = ReplyScreenLambda.placeholder,
            prefix = ReplyScreenLambda.prefix,
            supportingText = {
                MessageInputContent(
                    isRewardValid = isRewardValid
                )
            },
            isError = !isRewardValid,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            singleLine = true,
            shape = RoundedCornerShape(16.dp)
        )
    }
}
