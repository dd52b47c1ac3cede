/*
 * Fetches the conversations from RetrofitClient.messageApi inside a LaunchedEffect and keeps the
 * result in two remembered states: the list, and a failure flag. Each recomposition reads those
 * states and shows one of four things under the header: the failure text, nothing while loading,
 * the empty text, or a lazy list of ConversationCard. A card passes its partnerId to both
 * callbacks. formatTime turns the server's timestamp into local time for each card.
 */
package ui.message

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Badge
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.time.DateFormats
import app.ui.components.AppBackground
import app.ui.components.FrostedSurface
import app.ui.components.UserAvatar
import com.example.baixiaosheng.R
import com.example.baixiaosheng.data.network.ConversationDto
import com.example.baixiaosheng.data.network.RetrofitClient
import java.time.Instant
import java.time.ZoneId

/**
 * The direct-message conversations of [currentUserId], latest first as the server sends them:
 * partner, last message, its time and the unread count. A card opens the conversation, its avatar
 * the partner's profile. The list loads again whenever the screen is shown.
 */
@Composable
fun MessageScreen(
    authToken: String?,
    currentUserId: String?,
    modifier: Modifier?,
    onOpenConversation: (String) -> Unit,
    onOpenProfile: (String) -> Unit,
) {
    // Null means not loaded yet. This is different from an empty list, which shows the empty
    // message.
    val conversations = remember { mutableStateOf<List<ConversationDto>?>(null) }
    // The flag is never cleared. It only matters while no list has loaded, so a failure after a
    // successful load leaves the old list on screen.
    val failed = remember { mutableStateOf(false) }

    // The effect is keyed on both token and user id, so a change in either cancels the running
    // load and starts a new one.
    LaunchedEffect(authToken, currentUserId) {
        // Without a user id no request is made. The list stays null and the flag false, so only
        // the header shows.
        if (currentUserId.isNullOrBlank()) return@LaunchedEffect
        // Any exception from the call becomes the failure flag instead of reaching the
        // composition.
        runCatching { RetrofitClient.messageApi.getConversations(currentUserId) }
            .onSuccess { conversations.value = it }
            .onFailure { failed.value = true }
    }

    // A null modifier falls back to a plain Modifier.
    AppBackground(modifier = (modifier ?: Modifier).fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            Text(
                stringResource(R.string.nav_messages),
                modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 10.dp),
                style = MaterialTheme.typography.headlineSmall,
                fontWeight = FontWeight.Bold,
            )
            // The list is read once, so every branch below sees the same value and can smart-cast
            // it to non-null.
            val list = conversations.value
            when {
                failed.value && list == null -> EmptyText(stringResource(R.string.messages_load_failed))
                // Still loading, so nothing shows under the header.
                list == null -> Unit
                list.isEmpty() -> EmptyText(stringResource(R.string.messages_empty))
                else -> LazyColumn(
                    Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // Lazy list keys must be unique, so each partner can appear only once; Compose
                    // rejects a repeated key.
                    items(list, key = { it.partnerId }) { conversation ->
                        ConversationCard(
                            conversation,
                            { onOpenConversation(conversation.partnerId) },
                            { onOpenProfile(conversation.partnerId) },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Used for both the empty message and the failure message: full width, 32 dp padding, muted
 * colour.
 */
@Composable
private fun EmptyText(text: String) {
    Text(
        text,
        modifier = Modifier.fillMaxWidth().padding(32.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium,
    )
}

/** One conversation: avatar (opens the profile), partner, time, last message and unread badge. */
@Composable
fun ConversationCard(item: ConversationDto, onOpen: () -> Unit, onOpenProfile: () -> Unit) {
    // The whole card is clickable and opens the conversation.
    FrostedSurface(modifier = Modifier.fillMaxWidth().clickable(onClick = onOpen), color = MaterialTheme.colorScheme.surface) {
        Row(
            Modifier.padding(14.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The avatar has its own clickable inside the card's. A tap on it opens the profile
            // instead of the conversation.
            UserAvatar(
                name = item.partnerName,
                avatarUrl = item.partnerAvatarUrl,
                modifier = Modifier.clickable(onClick = onOpenProfile),
                size = 44.dp,
            )
            // Weight 1 gives the text column all the width the 44 dp avatar leaves.
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The name takes the rest of the row, so the time keeps its full width and a
                    // long name is cut with an ellipsis.
                    Text(
                        item.partnerName,
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    Text(
                        formatTime(item.lastMessageTime),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        item.lastMessage,
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    // The badge shows only for a count above zero; zero or a negative count shows
                    // no badge.
                    if (item.unreadCount > 0) {
                        Badge { Text(item.unreadCount.toString()) }
                    }
                }
            }
        }
    }
}

// An ISO instant in local time ("2026-01-05 14:03"); any other text is shown as it is.
private fun formatTime(time: String): String =
    runCatching { DateFormats.dateTimeFormatter().format(Instant.parse(time).atZone(ZoneId.systemDefault())) }
        .getOrDefault(time)
