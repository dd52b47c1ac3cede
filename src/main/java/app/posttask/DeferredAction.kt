package app.posttask

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.text.TextRange
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The result type depends on kind. Kind 0 returns Unit after launching, and the last kind returns
 * the argument.
 */
class DeferredAction(private val target: Any?, private val argument: Long, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val taskId = argument
                val vm = target as TaskViewModel
                vm.viewModelScope.launch(block = TaskLoadAction(vm, taskId))
                return Unit
            }
            1 -> {
                // For example, start 2 and end 5 arrive as (2L shl 32) or 5.
                val timestamp = argument
                val content = target as String
                // The selection is packed as start in the high and end in the low 32 bits
                return TextFieldState(content, TextRange((timestamp shr 32).toInt(), timestamp.toInt()))
            }
            2 -> {
                val timestamp = argument
                // Both halves hold raw Float bits, not integer pixel values.
                val brush = target as Brush
                // The size is packed as width in the high and height in the low 32 bits
                return (brush as ShaderBrush).createShader(
                    Size(Float.fromBits((timestamp shr 32).toInt()), Float.fromBits(timestamp.toInt()))
                )
            }
            // The last kind was okhttp's RealWebSocket ping (library code merged into this class,
            // reference/gaps.md 22); it is left out, and any other kind returns the argument.
            else -> return argument
        }
    }
}
