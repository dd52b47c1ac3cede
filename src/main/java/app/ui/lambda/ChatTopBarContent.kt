/*
 * Builds the header content of a chat top bar, choosing one of two layouts by kind. The group
 * layout treats payload as the group title and shows an avatar, the title and a status line, which
 * is worked out from member count, online count and connection state. Any other kind treats
 * payload as a click callback and hands title, callback and online flag to locationSuggestionRow.
 */
package app.ui.lambda

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.posttask.locationSuggestionRow

/**
 * The meaning of payload depends on kind, so the caller must pair each kind with a payload of the
 * matching type.
 */
class ChatTopBarContent(
    private val title: String,
    private val payload: Any?,
    private val online: Boolean,
    private val memberCount: Int,
    private val onlineCount: Int,
    private val kind: Int
)
{
    @Composable
    operator fun invoke()
    {
        when (kind)
        {
        KIND_GROUP -> {
            // For the group kind, payload must be a String, or this cast throws
            // ClassCastException.
            val groupTitle = payload as String
            Row(verticalAlignment = Alignment.CenterVertically) {
              // The avatar uses title unless it is blank, in which case it falls back to the
              // payload title.
              GroupAvatar(name = title.ifBlank { groupTitle }, size = 38.dp)
              Spacer(modifier = Modifier.width(10.dp))
              // The weight lets the text column take the width left after the avatar, so a long
              // title is cut off with an ellipsis instead of pushing past the row.
              Column(modifier = Modifier.weight(1f)) {
                Text(groupTitle, color = accentColor, fontWeight = FontWeight.SemiBold, maxLines = 1,
                     overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleMedium)
                // With a positive memberCount, a negative onlineCount is clamped to 0 (onlineCount
                // -3 with memberCount 5 shows "0 在线 · 5 成员"). With memberCount 0 or less, the
                // label reflects only the online flag.
                val sub = if (memberCount > 0) "${onlineCount.coerceAtLeast(0)} 在线 · $memberCount 成员"
                          else if (online) "实时聊天" else "正在连接"
                Row(verticalAlignment = Alignment.CenterVertically) {
                  // Status dot: green when connected, amber otherwise
                  Box(modifier = Modifier.size(6.dp).clip(CircleShape).background(Color(if (online) 0xFF22C55E else 0xFFF59E0B)))
                  Spacer(modifier = Modifier.width(6.dp))
                  Text(sub, color = textColor, maxLines = 1, style = MaterialTheme.typography.labelSmall)
                }
              }
            }
          }
          else -> {
            // For every kind other than the group kind, payload must be a no-argument function, or
            // this cast throws.
            val cb = payload as () -> Unit
            locationSuggestionRow(title = title, onAction = cb, online = online)
          }
        }
    }
    companion object {
        const val KIND_GROUP = 0
    }

}
