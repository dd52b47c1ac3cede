/*
 * Renders one of two composable bodies chosen by an integer kind, reading the untyped payload as
 * whichever type that kind expects. The caller must pair kind 0 with a MutableState<String> and
 * every other kind with a String; a mismatched payload fails at the cast. PostTaskListBuilder uses
 * kind 0 for the title row.
 */
package app.posttask

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal class ButtonContent(
    private val kind: Int,
    private val loading: Boolean,
    private val payload: Any
) {
    // kind 0: list item with a text field bound to a MutableState<String>, where loading forces the error look;
    // any other kind: button label that turns into a spinner while loading
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                // The cast checks only the MutableState class, not its String type argument, so a
                // state of another type would pass here and fail later when its value is read as a
                // String.
                val state = payload as MutableState<String>
                PostTaskTextField(
                    state.value,
                    remember { { text: String -> state.value = text } },
                    state.value.isBlank() || loading
                )
            }
            else -> {
                // Throws ClassCastException if a non-kind-0 caller passes anything but a String.
                val label = payload as String
                if (loading) {
                    // The spinner replaces the label rather than overlaying it, so the label is
                    // hidden for as long as loading stays true.
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = Color.White,
                        strokeWidth = 2.dp
                    )
                } else {
                    Text(label, fontWeight = FontWeight.Bold)
                }
            }
        }
    }
}
