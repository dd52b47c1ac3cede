/*
 * Builds one of three composables from a single class: a chat input row, a direct message input,
 * and an update button. The constructor stores its arguments in the untyped payload and extra
 * slots, and invoke casts them back according to kind. Each branch therefore works only with the
 * constructor that fills those slots with the matching types. Both input kinds read the shared
 * textState for the current text and hand that same state to their change and send handlers.
 */
package app.ui.lambda

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.media.EmptyClickCallback
import app.message.detail.IconSlots
import app.ui.screens2.OpenDownloadAction
import app.ui.screens2.StateStringSetter
import app.ui.screens2.UpdateLambdas
import com.example.baixiaosheng.data.network.PlatformUpdateInfo

// Consolidates 3 composable lambdas:
// kind 0 is the chat input row, kind 1 the direct message input, any other kind the update dialog button.
class ComposableActionLambda {
    /**
     * Set to 2 by the update constructor and chosen by the caller in the input constructor. Invoke
     * tests only 0 and 1 and sends any other value to the update branch.
     */
    private val kind: Int
    /**
     * Holds PaddingValues for kinds 0 and 1, and the PlatformUpdateInfo for the update branch.
     * Invoke casts it back without checking the type first.
     */
    private val payload: Any?
    private val enabled: Boolean
    /**
     * Holds the send callback for kinds 0 and 1, and the Context for the update branch.
     */
    private val extra: Any?
    private val textState: MutableState<String>

    /**
     * Update constructor. isDownloading is stored in enabled, so in the update branch enabled
     * carries the download flag and not input availability.
     */
    constructor(
        context: Context,
        textState: MutableState<String>,
        updateInfo: PlatformUpdateInfo,
        isDownloading: Boolean
    ) {
        kind = 2
        payload = updateInfo
        extra = context
        enabled = isDownloading
        this.textState = textState
    }

    /**
     * Input constructor. kind must be 0 or 1, because any other value reaches the update branch,
     * whose casts to PlatformUpdateInfo and Context would fail on these arguments.
     */
    constructor(
        innerPadding: PaddingValues,
        enabled: Boolean,
        onSendMessage: (String) -> Unit,
        textState: MutableState<String>,
        kind: Int
    ) {
        this.kind = kind
        payload = innerPadding
        this.enabled = enabled
        extra = onSendMessage
        this.textState = textState
    }

    /**
     * The suppression covers the cast of extra to a function type, which erasure leaves unchecked
     * at runtime.
     */
    @Composable
    @Suppress("UNCHECKED_CAST")
    operator fun invoke() {
        when (kind) {
            // Only the bottom inset is used. For example, a 48.dp inset makes the bottom padding 8
            // + 48 = 56.dp, so the row sits above that inset.
            0 -> {val innerPadding = payload as PaddingValues
                        val onSendMessage = extra as (String) -> Unit
                        Row(
                            modifier = Modifier.padding(
                                start = 8.dp,
                                top = 8.dp,
                                end = 8.dp,
                                bottom = 8.dp + innerPadding.calculateBottomPadding()
                            ),
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // A remember with no keys keeps the first callback built at this
                            // position across recompositions.
                            IconButton(
                                onClick = remember { EmptyClickCallback(6) },
                                enabled = enabled
                            ) { MessageInputContent(enabled, 0)() }
                            // weight(1f) gives the field whatever width the buttons leave, and
                            // maxLines = 4 caps its growth. Using one container color for every
                            // state and transparent indicators removes the underline in all
                            // states.
                            TextField(
                                value = textState.value,
                                onValueChange = remember { InputTextSetter(textState, 0) },
                                modifier = Modifier.weight(1f),
                                enabled = enabled,
                                placeholder = { MessageInputContent(enabled, 1)() },
                                maxLines = 4,
                                shape = RoundedCornerShape(22.dp),
                                colors = TextFieldDefaults.colors(
                                    focusedContainerColor = InputFieldBackground,
                                    unfocusedContainerColor = InputFieldBackground,
                                    disabledContainerColor = InputFieldBackground,
                                    focusedIndicatorColor = Color.Transparent,
                                    unfocusedIndicatorColor = Color.Transparent,
                                    disabledIndicatorColor = Color.Transparent
                                )
                            )
                            IconButton(
                                onClick = remember { EmptyClickCallback(6) },
                                enabled = enabled
                            ) { MessageInputContent(enabled, 2)() }
                            // Send button only appears once there is text to send
                            if (textState.value.isBlank()) {
                                // While the text is blank, an icon button takes the send button's
                                // place, so the row always holds four controls.
                                IconButton(
                                    onClick = remember { EmptyClickCallback(6) },
                                    enabled = enabled
                                ) { MessageInputContent(enabled, 3)() }
                            } else {
                                // Keyed on onSendMessage, so a new callback from the caller
                                // produces a new SendInputAction instead of reusing the one
                                // remembered first.
                                Button(
                                    onClick = remember(onSendMessage) { SendInputAction(0, textState, onSendMessage) },
                                    enabled = enabled,
                                    shape = RoundedCornerShape(18.dp),
                                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF12B76A)),
                                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
                                    content = ChatInputSingletons.sendButtonContent
                                )
                            }
                        }}
            // A Column lets the notice sit above the input row. The bottom padding is 10.dp plus
            // the bottom inset, so a 48.dp inset gives 58.dp.
            1 -> {val innerPadding = payload as PaddingValues
                        val onSendMessage = extra as (String) -> Unit
                        Column(
                            modifier = Modifier.padding(
                                start = 12.dp,
                                top = 10.dp,
                                end = 12.dp,
                                bottom = 10.dp + innerPadding.calculateBottomPadding()
                            ),
                            verticalArrangement = Arrangement.spacedBy(6.dp)
                        ) {
                            // When input is disabled, a notice appears saying that only one direct
                            // message can be sent before the other side replies.
                            if (!enabled) {
                                Text(
                                    "对方回复前只能发送一条私信",
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.labelSmall
                                )
                            }
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                OutlinedTextField(
                                    value = textState.value,
                                    onValueChange = remember { StateStringSetter(textState, 3) },
                                    modifier = Modifier.weight(1f),
                                    enabled = enabled,
                                    placeholder = IconSlots.placeholder,
                                    maxLines = 4,
                                    shape = RoundedCornerShape(8.dp)
                                )
                                // Unlike kind 0, this send button is always shown and is only
                                // disabled. It stays disabled for text such as "   " because
                                // isBlank ignores whitespace.
                                IconButton(
                                    onClick = remember(onSendMessage) { SendInputAction(1, textState, onSendMessage) },
                                    enabled = enabled && !textState.value.isBlank(),
                                    content = IconSlots.sendIcon
                                )
                            }
                        }}
            else -> {val updateInfo = payload as PlatformUpdateInfo
                        // This cast relies on the update constructor, which is the only one that
                        // puts a Context in extra.
                        val context = extra as Context
                        // The remember is keyed on updateInfo, context and enabled, so the action
                        // is rebuilt whenever any of them changes, for example when the download
                        // flag flips. textState is passed along without being a key.
                        TextButton(
                            onClick = remember(updateInfo, context, enabled) {
                                OpenDownloadAction(context, textState, updateInfo, enabled)
                            },
                            content = UpdateLambdas.updateButtonContent
                        )}
        }
    }
}
