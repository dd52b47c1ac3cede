package app.posttask

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.text.TextRange
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter
import okio.ByteString
import java.io.IOException
import java.net.SocketTimeoutException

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
                vm.viewModelScope.launch(block = TaskLoadAction(vm, taskId, null))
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
            else -> {
                val timestamp = argument
                val connection = target as RealWebSocket
                val pong: WebSocketWriter
                val pingSentAt: Int
                // Ping state is read and updated under the connection lock. The frame write and
                // failure reporting happen outside it.
                synchronized(connection) {
                    // On a failed connection or a missing writer, no ping is counted or sent.
                    if (connection.failed) {
                        return timestamp
                    }
                    pong = connection.writer ?: return timestamp
                    // An unanswered earlier ping keeps its count for the failure message.
                    // Otherwise -1 means a new ping may be sent.
                    pingSentAt = if (connection.awaitingPong) connection.sentPingCount else -1
                    connection.sentPingCount++
                    connection.awaitingPong = true
                }
                // For example, pingSentAt 4 reports "after 3 successful ping/pongs".
                if (pingSentAt != -1) {
                    connection.failWebSocket(
                        SocketTimeoutException("sent ping but didn't receive pong within ${connection.pingIntervalMillis}ms (after ${pingSentAt - 1} successful ping/pongs)")
                    )
                } else {
                    try {
                        // Opcode 9 is the WebSocket ping control frame, sent here with an empty
                        // payload.
                        pong.writeControlFrame(9, ByteString.EMPTY)
                    } catch (e: IOException) {
                        connection.failWebSocket(e)
                    }
                }
                return timestamp
            }
        }
    }
}
