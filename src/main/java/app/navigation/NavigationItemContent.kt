/*
 * Renders one navigation item as a label or an icon, chosen by kind from the item's string and
 * icon resources.
 */
package app.navigation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

internal class NavigationItemContent {

    val kind: Int
    val item: IntrinsicsHelper
    constructor(item: IntrinsicsHelper, kind: Int) {
        this.kind = kind
        this.item = item
    }

    @Composable  operator fun invoke() {
        // Kinds 1 and 6 show padded text, 3 and 5 show plain text, 4 shows a 22 dp icon, and every
        // other value shows a default-size icon.
        when (kind) {
            1 -> Text(stringResource(item.textId), modifier = androidx.compose.ui.Modifier.padding(horizontal = 16.dp))
            3 -> Text(stringResource(item.textId))
            5 -> Text(stringResource(item.textId))
            6 -> Text(stringResource(item.textId), modifier = androidx.compose.ui.Modifier.padding(horizontal = 16.dp))
            // Icons reuse the label string as their content description.
            4 -> Icon(painterResource(item.icon), contentDescription = stringResource(item.textId), modifier = androidx.compose.ui.Modifier.size(22.dp))
            else -> Icon(painterResource(item.icon), contentDescription = stringResource(item.textId))
        }
    }


}
