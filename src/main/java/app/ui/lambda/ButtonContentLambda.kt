/*
 * Renders the content of a button placed in a row, choosing its layout from kind and loading,
 * which are both fixed at construction. Kind 0 shows a single text label, which switches to a
 * progress wording while loading. Any other kind shows a small spinner while loading, and
 * otherwise a check icon, a gap and a bold label.
 */
package app.ui.lambda

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Consolidates 2 RowScope invoke lambdas.
class ButtonContentLambda(
    private val loading: Boolean,
    private val kind: Int
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // Only 0 is matched explicitly, so every other kind value, such as 1 or 7, takes the same
        // else branch.
        when (kind) {
            0 -> {Text(if (loading) "处理中..." else "解散群聊")}
            else -> {if (loading) {
                        // At 18.dp with a 2.dp stroke, the spinner stays close to the 20.dp icon
                        // it replaces. Its onPrimary color matches content drawn on a filled
                        // button.
                        CircularProgressIndicator(
                            modifier = Modifier.size(18.dp),
                            color = androidx.compose.material3.MaterialTheme.colorScheme.onPrimary,
                            strokeWidth = 2.dp
                        )
                    } else {
                        // The contentDescription is null, so accessibility services announce only
                        // the label that follows.
                        Icon(Icons.Default.Check, contentDescription = null, modifier = Modifier.size(20.dp))
                        Spacer(modifier = Modifier.width(8.dp))
                        Text("我要接单", fontWeight = FontWeight.Bold)
                    }}
        }
    }
}
