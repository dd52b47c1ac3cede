/*
 * Draws one of several small layouts around the given message, chosen by an integer slot. The
 * layouts are plain text, a phone-icon row under a customer-service label, a bold title above
 * placeholder text, that title block inside a legal card, and a search-icon row. Unknown slots
 * fall back to plain text, as slot 0 does. Slot 3 reuses slot 2 by calling this composable again.
 */
package app.posttask

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.screens2.LegalCard
import com.example.baixiaosheng.R

/** Internal helper composables */
@Composable
internal fun UiSlotContent(slot: Int, message: String) {
    // Slot 2 has no container of its own, so its three children land in whatever layout encloses
    // the call.
    when (slot) {
        0 -> Text(message)
        1 -> Row(
            modifier = Modifier.padding(20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription makes the icon decorative for accessibility, leaving the
            // label and message to carry meaning.
            Icon(
                imageVector = Icons.Filled.Phone,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.onSecondaryContainer
            )
            Spacer(Modifier.width(12.dp))
            Column(verticalArrangement = Arrangement.Top) {
                // The resource label sits above the caller's message, which gets the larger,
                // medium-weight body style.
                Text(
                    stringResource(R.string.home_contact_customer_service),
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.onSecondaryContainer
                )
                Text(
                    message,
                    style = MaterialTheme.typography.bodyLarge,
                    fontWeight = FontWeight.Medium,
                    color = MaterialTheme.colorScheme.onSecondaryContainer
                )
            }
        }
        2 -> {
            Text(
                message,
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.onSurface
            )
            // This spacer adds vertical separation only when the enclosing layout stacks children
            // vertically.
            Spacer(Modifier.height(6.dp))
            Text(
                stringResource(R.string.home_content_placeholder),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        // The call passes slot 2, which never recurses, so this recursion always ends after one
        // level.
        3 -> LegalCard { UiSlotContent(2, message) }
        4 -> Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 11.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This row takes its colors from secondaryTextColor and titleTextColor rather than
            // reading MaterialTheme.colorScheme directly as the other slots do.
            Icon(
                imageVector = Icons.Filled.Search,
                contentDescription = null,
                modifier = Modifier.size(17.dp),
                tint = secondaryTextColor
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                message,
                color = titleTextColor,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        else -> Text(message)
    }
}
