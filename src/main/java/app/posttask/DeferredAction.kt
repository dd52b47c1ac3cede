package app.posttask

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.ui.geometry.Size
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
                val vm = target as TaskViewModel
                vm.viewModelScope.launch(block = TaskLoadAction(vm, argument))
                return Unit
            }
            1 -> {
                // For example, start 2 and end 5 arrive as (2L shl 32) or 5.
                val packedSelection = argument
                val content = target as String
                // The selection is packed as start in the high and end in the low 32 bits
                return TextFieldState(content, TextRange((packedSelection shr 32).toInt(), packedSelection.toInt()))
            }
            2 -> {
                val packedSize = argument
                // Both halves hold raw Float bits, not integer pixel values.
                // The size is packed as width in the high and height in the low 32 bits
                return (target as ShaderBrush).createShader(
                    Size(Float.fromBits((packedSize shr 32).toInt()), Float.fromBits(packedSize.toInt()))
                )
            }
            // The last kind was okhttp's RealWebSocket ping (library code merged into this class);
            // it is left out, and any other kind returns the argument.
            else -> return argument
        }
    }
}
