/*
 * Renders one support ticket: its bold subject, each message as a tinted rounded bubble labelled
 * by sender, then a reply field and a send button. It implements a composable that takes a
 * ColumnScope but never uses the scope, and builds its own padded Column instead. The caller owns
 * all state: reply and isSending are fixed per instance, and edits and clicks leave only through
 * onReplyChange and onSendClick.
 */
package app.ui.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.example.baixiaosheng.R
import com.example.baixiaosheng.data.network.SupportTicketDto

class TicketDetailContent(
    private val ticket: SupportTicketDto,
    private val reply: String,
    private val onReplyChange: (String) -> Unit,
    private val onSendClick: () -> Unit,
    private val isSending: Boolean
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        Column(
            Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(ticket.subject, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            // Messages keep their list order, and with none only the subject, field and button
            // show. senderType matches ADMIN case-insensitively, so "admin" counts too, and any
            // other value is shown as the user.
            ticket.messages.forEach { message ->
                val isAdmin = message.senderType.equals("ADMIN", ignoreCase = true)
                // background comes before padding, so the tint fills the 12dp inset. fillMaxWidth
                // gives every bubble the full width, whatever the text length.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .background(
                            if (isAdmin) Color(0xFFEAF2FF) else Color(0xFFF3F4F6),
                            RoundedCornerShape(14.dp)
                        )
                        .padding(12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        if (isAdmin) stringResource(id = R.string.me_support_sender_admin) else stringResource(id = R.string.me_support_sender_user),
                        color = if (isAdmin) PrimaryDeep else Color(0xFF4B5563),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelMedium
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(message.content, color = Color(0xFF111827), style = MaterialTheme.typography.bodyMedium)
                }
            }
            // The field shows only the reply passed in. Typed text appears only after
            // onReplyChange leads the caller to supply a new instance carrying it.
            OutlinedTextField(
                value = reply,
                onValueChange = onReplyChange,
                label = { Text(stringResource(id = R.string.me_support_message_title)) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(96.dp)
            )
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top) {
                // While isSending is true the button is disabled and onSendClick cannot fire.
                TextButton(
                    onClick = onSendClick,
                    enabled = !isSending
                ) {
                    Text(stringResource(id = R.string.me_support_reply_action))
                }
            }
        }
    }
}
