/*
 * Renders the chat screen for one partner. The screen reads the view model's state, reloads
 * messages when the conversation, user or partner changes, and shows each toast as a snackbar
 * before clearing it. It lays out a top bar with the partner's name and a profile button, the
 * message list as content, and an input bar at the bottom whose send goes to the view model. The
 * list scrolls to its last item when the message count changes. The input bar keeps its own text
 * and empties it after handing it to onSend.
 */
@file:JvmName("ConversationDetailComponents")

package app.message.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.twotone.Person
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.components.AppBackground
import app.ui.components.UserAvatar

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConversationDetailScreen(
    conversationId: String?,
    userId: String?,
    token: String?,
    partnerId: String,
    onBack: () -> Unit,
    onOpenProfile: (String) -> Unit,
    viewModel: DirectMessageViewModel = viewModel(),
) {
    // collectAsState recomposes on every new state emission, so everything below reads the latest
    // snapshot.
    val uiState by viewModel.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    // canSendMessage is false for a null or blank user; otherwise it is true while the user has no
    // message in the list or the partner has at least one. For example, a user who has sent one
    // message with no reply gets a disabled input until the partner writes back.
    val canSend = uiState.canSendMessage(userId)

    // Changing any of these three keys cancels the running load and starts a new one; token is not
    // a key, so a changed token alone does not reload.
    LaunchedEffect(conversationId, userId, partnerId) {
        viewModel.loadMessages(
            rawPartnerId = partnerId,
            userId = userId,
            token = token,
            fallbackConversationId = conversationId,
        )
    }

    // showSnackbar suspends until the snackbar is dismissed or times out, so clearToast runs only
    // after that; if the toast text changes meanwhile, this effect is cancelled and clearToast is
    // skipped for the old text.
    LaunchedEffect(uiState.toastMessage) {
        if (!uiState.toastMessage.isNullOrBlank()) {
            // The blank check above already excludes null, so orEmpty only satisfies the nullable
            // type.
            snackbarHostState.showSnackbar(message = uiState.toastMessage.orEmpty())
            viewModel.clearToast()
        }
    }

    AppBackground(modifier = Modifier.fillMaxSize()) {
        // Scaffold passes padding that covers the top bar and the input bar, which keeps the list
        // from drawing under them; the transparent container lets AppBackground show through.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    modifier = Modifier.fillMaxWidth(),
                    title = {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                        ) {
                            // No avatar URL is passed, so the avatar depends only on the name; a
                            // blank partner name falls back to the same fixed label as the title.
                            UserAvatar(
                                name = uiState.partnerName.ifBlank { "对话" },
                                avatarUrl = null,
                                size = 36.dp,
                            )
                            Text(
                                text = uiState.partnerName.ifBlank { "对话" },
                                style = MaterialTheme.typography.titleLarge,
                                color = MaterialTheme.colorScheme.onSurface,
                            )
                        }
                    },
                    navigationIcon = {
                        IconButton(onClick = onBack) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
                        }
                    },
                    actions = {
                        IconButton(onClick = { onOpenProfile(partnerId) }) {
                            Icon(Icons.TwoTone.Person, contentDescription = "对方主页")
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.surface.copy(alpha = 0.94f),
                    ),
                )
            },
            bottomBar = {
                DirectMessageInput(
                    enabled = canSend,
                    onSend = { content ->
                        viewModel.sendMessage(
                            userId = userId,
                            partnerId = partnerId,
                            content = content,
                        )
                    },
                )
            },
            snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
            containerColor = Color.Transparent,
        ) { padding ->
            DirectMessageList(
                messages = uiState.messages,
                userId = userId,
                partnerId = partnerId,
                onOpenPartnerProfile = { onOpenProfile(partnerId) },
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
            )
        }
    }
}

@Composable
fun DirectMessageList(
    messages: List<DirectMessage>,
    userId: String?,
    partnerId: String,
    onOpenPartnerProfile: () -> Unit,
    modifier: Modifier,
) {
    val listState = rememberLazyListState()

    // 智能滚动：仅当新消息加入时才滚动到底部
    LaunchedEffect(messages.size) {
        // The effect is keyed on size only, so an edit that keeps the count unchanged does not
        // scroll. The guard avoids index -1 on an empty list.
        if (messages.isNotEmpty()) {
            listState.animateScrollToItem(messages.size - 1)
        }
    }

    LazyColumn(
        state = listState,
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // LazyColumn requires unique keys and throws on duplicates, so message ids must be
        // distinct within the list.
        itemsIndexed(
            items = messages,
            key = { _, message -> message.id }
        ) { index, _ ->
            MessageListItem(messages, userId, partnerId, onOpenPartnerProfile, index)
        }
    }
}

@Composable
fun DirectMessageInput(
    enabled: Boolean,
    onSend: (String) -> Unit,
) {
    // remember is not rememberSaveable, so typed text is lost when the activity is recreated.
    var input by remember { mutableStateOf("") }
    // The bottom inset of the navigation bar is added to the column's bottom padding below, so the
    // field stays clear of the system bar.
    val navigationBarPadding = WindowInsets.navigationBars.asPaddingValues()

    // imePadding lifts the whole bar above the on-screen keyboard when it opens.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .imePadding(),
        color = MaterialTheme.colorScheme.surface.copy(alpha = 0.94f),
        shadowElevation = 4.dp,
    ) {
        Column(
            modifier = Modifier.padding(
                top = 10.dp,
                bottom = 10.dp + navigationBarPadding.calculateBottomPadding(),
            ),
        ) {
            HorizontalDivider(
                color = MaterialTheme.colorScheme.outline.copy(alpha = 0.18f),
                thickness = 1.dp,
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // When sending is disabled the field is disabled too, but it keeps any text
                // already typed.
                OutlinedTextField(
                    value = input,
                    onValueChange = { input = it },
                    modifier = Modifier.weight(1f),
                    enabled = enabled,
                )
                // Sending needs both the enabled flag and non-blank text. The text goes out
                // untrimmed, and the field is cleared right after onSend returns, whatever the
                // send's outcome.
                IconButton(
                    onClick = {
                        onSend(input)
                        input = ""
                    },
                    enabled = enabled && input.isNotBlank(),
                ) {
                    Icon(Icons.AutoMirrored.Filled.Send, contentDescription = "发送")
                }
            }
        }
    }
}
