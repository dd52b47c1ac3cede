/*
 * Renders one string as Compose text, with an integer variant picking one of several fixed styles.
 * The variant is set at construction and read each time Content recomposes, and values it does not
 * match fall back to semibold text.
 */
package app.ui.lambda

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.screens.accentColor

// Shared text content; variant picks the styling used at each call site.
class TextComposable(private val text : String, private val variant: Int) {
    @Composable
    fun Content() {
        // Variants 1, 2, 3, 5, 6 and 8 all draw plain default text, while 4 and any value outside
        // 0 to 8 draw it semibold.
        when (variant) {
            0 -> {
                // The Box only centers the text within the space the caller gives it, and maxLines
                // = 1 keeps this bold blue title on a single line.
                Box(Modifier, contentAlignment = Alignment.Center) {
                    Text(
                        text,
                        color = Color(0xFF2563EB),
                        fontWeight = FontWeight.Bold,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleMedium
                    )
                }
            }
            1 -> {
                Text(text)
            }
            2 -> {
                Text(text)
            }
            3 -> {
                Text(text)
            }
            4 -> {
                Text(text, fontWeight = FontWeight.SemiBold)
            }
            5 -> {
                Text(text)
            }
            6 -> {
                Text(text)
            }
            7 -> {
                // The padding sits on the Text's own modifier, giving the accent label 10 dp on
                // each side and 5 dp above and below.
                Text(
                    text,
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
                    color = accentColor,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelSmall
                )
            }
            8 -> {
                Text(text)
            }
            else -> {
                Text(text, fontWeight = FontWeight.SemiBold)
            }
        }
    }
}
