/*
 * Draws one row of a lazy chat list. The current user's messages sit at the right in the primary
 * colour. Other messages sit at the left in white, beside a clickable avatar. A small label
 * appears under any bubble that is still being sent.
 */
package app.message.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.components.UserAvatar

@Composable
internal fun LazyItemScope.MessageListItem(
    messages: List<DirectMessage>,
    userId: String?,
    partnerId: String,
    onPartnerClick: () -> Unit,
    index: Int
) {
    // The index must lie within messages, or this lookup throws.
    val message = messages[index]
    // When userId is null, only a message whose senderId is also null counts as mine.
    val isMine = message.senderId == userId
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = if (isMine) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        if (!isMine) {
            // The avatar name is partnerId, falling back to the sender's name only when partnerId
            // is blank. With partnerId "" and senderName "s1", it shows "s1".
            UserAvatar(
                name = partnerId.ifBlank { message.senderName },
                avatarUrl = message.senderAvatarUrl,
                modifier = Modifier.clickable(onClick = onPartnerClick),
                size = 34.dp
            )
            Spacer(Modifier.width(8.dp))
        }
        // Aligning the column to the bubble's side keeps the status label under that same edge.
        Column(horizontalAlignment = if (isMine) Alignment.End else Alignment.Start) {
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(if (isMine) MaterialTheme.colorScheme.primary else Color.White)
                    .padding(horizontal = 13.dp, vertical = 10.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The text colour flips with the bubble so it contrasts with the primary or white
                // background.
                Text(
                    text = message.content,
                    color = if (isMine) Color.White else MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // The label shows only while isSending is true and disappears once the flag clears.
            if (message.isSending) {
                Text(
                    text = "发送中",
                    modifier = Modifier.padding(top = 3.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}
