/*
 * Builds the chat room screen. ChatScreen collects the view model's uiState, starts the room
 * connection through ConnectChatRoom, and lays out a top bar, a scrolling message list and an
 * input bar. These sit inside a transparent Scaffold over AppBackground. User actions leave the
 * screen as calls: typed text goes to viewModel.sendMessage, the top bar opens GroupInfoDialog,
 * whose button calls viewModel.leaveChatRoom, and avatar or member taps go to onOpenProfile.
 * Messages, members, connection and toast state all come from uiState. The composables here keep
 * only UI state such as the snackbar host, the dialog flag, list positions and the draft text.
 */
@file:JvmName("ChatScreenKt")

package app.ui.lambda

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.example.baixiaosheng.data.network.ChatRoomMemberDto
import com.example.baixiaosheng.ui.chat.model.Message
import app.ui.components.AppBackground
import app.ui.components.UserAvatar
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private val backgroundColor = Color(0xFFF2F4F8)

/**
 * Background for both the top bar and the input bar, so the top and bottom edges of the screen
 * match.
 */
private val inputBarColor = Color(0xFFFBFCFF)

private val selfBubbleColor = Color(0xFF95EC69)

private val whiteColor = Color.White

private val accentColor = Color(0xFF111827)

/**
 * Used for almost all text and icon tints. The subtitle, timestamp and placeholder use alpha
 * copies of it (0.74, 0.78, 0.42) instead of separate colors.
 */
private val textColor = Color(0xFF6B7280)

private val borderColor = Color(0xFFE5E7EB)

/**
 * token, userId and userName come from the caller and may be null. userName also decides which
 * messages are drawn as the user's own, by equality with sender.name. onLeaveRoom defaults to
 * onBackPressed, so leaving the room navigates back unless the caller passes something else.
 */
@Composable
fun ChatScreen(
    token: String?,
    userId: String?,
    userName: String?,
    viewModel: ChatRoomViewModel = viewModel(),
    onBackPressed: () -> Unit,
    onOpenProfile: (String) -> Unit,
    onLeaveRoom: () -> Unit = onBackPressed
) {
    // Each new uiState emission recomposes the screen, and the title, counts and dialog flags
    // below are all read from this one snapshot.
    val uiState by viewModel.uiState.collectAsState()
    // remember keeps the same host across recompositions, so a snackbar that is showing is not
    // dropped when uiState changes.
    val snackbarHostState = remember { SnackbarHostState() }
    var showGroupInfo by remember { mutableStateOf(false) }

    // Keyed on token and userId only, so the room reconnects when either one changes. A change to
    // userName alone does not reconnect.
    LaunchedEffect(token, userId) {
        // A null userName becomes an empty string before it is passed on; token and userId are
        // passed as they are, nulls included.
        ConnectChatRoom(viewModel, token, userId, userName.orEmpty())
    }
    // Restarts only when toastMessage changes value. showSnackbar suspends until the snackbar is
    // dismissed or times out, and consumeToast runs only after that. If a different message
    // arrives first, this coroutine is cancelled and the new one shows its message instead.
    LaunchedEffect(uiState.toastMessage) {
        uiState.toastMessage?.let { message ->
            snackbarHostState.showSnackbar(message)
            viewModel.consumeToast()
        }
    }

    AppBackground(
        modifier = Modifier.fillMaxSize()
    ) { //聊天页背景全屏铺满
        // contentWindowInsets of zero stops the Scaffold from padding for system bars itself;
        // MessageInput handles the navigation bar and keyboard on its own.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            containerColor = Color.Transparent, //关键：Scaffold 自身不要再画白底
            contentWindowInsets = WindowInsets(0),
            topBar = {
                QQGroupTopBar(
                    title = uiState.chatRoomName.ifBlank { "聊天室" },
                    subtitle = "",
                    memberCount = uiState.members.size,
                    onlineCount = uiState.members.size,
                    showMemberCount = uiState.members.isNotEmpty(),
                    onBack = onBackPressed,
                    onClick = { showGroupInfo = true }
                )
            },
            snackbarHost = { SnackbarHost(snackbarHostState) },
            bottomBar = {
                MessageInput(
                    enabled = uiState.isConnected,
                    onSendMessage = viewModel::sendMessage
                )
            }
        ) { paddingValues ->
            MessageList(
                messages = uiState.messages,
                currentUserName = userName,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                onOpenProfile = onOpenProfile
            )
        }
    }

    // Composed only while showGroupInfo is true. isCreator needs a non-blank userId equal to
    // chatRoomCreatorId, so a null or blank userId never counts as creator. Each callback clears
    // the flag before it acts.
    if (showGroupInfo) {
        GroupInfoDialog(
            groupName = uiState.chatRoomName.ifBlank { "聊天室" },
            members = uiState.members,
            isCreator = userId?.isNotBlank() == true && userId == uiState.chatRoomCreatorId,
            isDeleting = uiState.isDeletingRoom,
            onDismiss = { showGroupInfo = false },
            onMemberClick = {
                showGroupInfo = false
                onOpenProfile(it)
            },
            onLeave = {
                showGroupInfo = false
                viewModel.leaveChatRoom(token, onLeaveRoom)
            }
        )
    }
}

/**
 * Stateless dialog with the room name, a scrollable member list and one action button. isCreator
 * only changes the button label; what the button does is up to the caller's onLeave.
 */
@Composable
private fun GroupInfoDialog(
    groupName: String,
    members: List<ChatRoomMemberDto>,
    isCreator: Boolean,
    isDeleting: Boolean,
    onDismiss: () -> Unit,
    onMemberClick: (String) -> Unit,
    onLeave: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Text(text = groupName, color = textColor)
        },
        text = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
            ) {
                // The count is the size of the list as given, e.g. three members show 成员（3）.
                Text("成员（${members.size}）", color = textColor, fontWeight = FontWeight.Bold)
                Spacer(modifier = Modifier.height(10.dp))
                // Each member is a bordered card that reports member.userId when tapped. Cards
                // with a blank userId are still shown but are not clickable.
                members.forEach { member ->
                    Surface(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(
                                enabled = member.userId.isNotBlank(),
                                onClick = { onMemberClick(member.userId) }
                            ),
                        shape = RoundedCornerShape(8.dp),
                        color = whiteColor,
                        border = BorderStroke(1.dp, borderColor)
                    ) {
                        Row(
                            modifier = Modifier.padding(10.dp).fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Shows the nickname, or the username when the nickname is blank.
                            // weight(1f) takes the leftover width, which keeps the owner tag at
                            // the right edge.
                            Text(text = member.nickname.ifBlank { member.username }, color = textColor, modifier = Modifier.weight(1f))
                            if (member.isOwner) {
                                Text(text = "群主", color = accentColor)
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(6.dp))
                }
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = "关闭", color = textColor)
            }
        },
        confirmButton = {
            TextButton(onClick = onLeave, enabled = !isDeleting) {
                // Label priority: while a delete is in progress the label is 退出中... and the button
                // is disabled until isDeleting clears. Otherwise a creator sees 解散群聊 and anyone
                // else sees 退出群聊, and both call the same onLeave.
                Text(
                    text = if (isDeleting) "退出中..." else if (isCreator) "解散群聊" else "退出群聊",
                    color = accentColor
                )
            }
        }
    )
}

/**
 * Top bar with a title, an optional second line, a back button and a person icon that calls
 * onClick. The bar uses inputBarColor as its container color so it matches the input bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun QQGroupTopBar(
    title: String,
    subtitle: String,
    memberCount: Int,
    onlineCount: Int,
    showMemberCount: Boolean,
    onBack: () -> Unit,
    onClick: () -> Unit
) {
    TopAppBar(
        title = {
            Column {
                Text(text = title, color = textColor)
                // A non-blank subtitle wins. Only when it is blank and showMemberCount is true
                // does the counts line appear, e.g. memberCount 5 and onlineCount 3 read "5 人 | 3
                // 在线". ChatScreen passes an empty subtitle, so there the counts appear whenever
                // the member list is non-empty.
                if (subtitle.isNotBlank()) {
                    Text(text = subtitle, color = textColor.copy(alpha = 0.74f))
                } else if (showMemberCount) {
                    Text(
                        text = "$memberCount 人 | $onlineCount 在线",
                        color = textColor.copy(alpha = 0.74f)
                    )
                }
            }
        },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "返回",
                    tint = textColor
                )
            }
        },
        actions = {
            IconButton(onClick = onClick) {
                Icon(
                    imageVector = Icons.Filled.Person,
                    contentDescription = "查看群资料",
                    tint = textColor
                )
            }
        },
        modifier = Modifier,
        colors = TopAppBarDefaults.topAppBarColors(containerColor = inputBarColor)
    )
}

/**
 * Lazy list of bubbles that follows the newest message. A message counts as the user's own when
 * sender.name equals currentUserName, and the profile callback receives the sender's name.
 */
@Composable
private fun MessageList(
    messages: List<Message>,
    currentUserName: String?,
    onOpenProfile: (String) -> Unit,
    modifier: Modifier
) {
    val listState = rememberLazyListState()
    // Keyed on the size, not the list itself. It scrolls when messages are added or removed, but
    // not when a message changes while the count stays the same.
    LaunchedEffect(messages.size) {
        // The guard is needed because lastIndex is -1 for an empty list, which is not a valid
        // scroll target.
        if (messages.isNotEmpty()) {
            listState.animateScrollToItem(messages.lastIndex) //用于确保消息列表在消息数量变化时自动滚动到底部
        }
    }
    LazyColumn(
        state = listState,
        modifier = modifier.fillMaxSize().background(backgroundColor),
        contentPadding = PaddingValues(start = 12.dp, end = 12.dp, top = 12.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // No key is given, so rows are identified by their position in the list.
        items(messages) { message ->
            MessageBubble(
                message = message,
                isSelf = message.sender.name == currentUserName,
                onOpenProfile = { onOpenProfile(message.sender.name) }
            )
        }
    }
}

/**
 * One chat row, mirrored by isSelf. Other people's messages get a left avatar, a name label and a
 * white bordered bubble at the start. Own messages get a green borderless bubble with the avatar
 * on the right. Both avatars call onOpenProfile.
 */
@Composable
private fun MessageBubble(
    message: Message,
    isSelf: Boolean,
    onOpenProfile: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = if (isSelf) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        if (!isSelf) {
            UserAvatar(           //绘制其他人的头像
                name = message.sender.name,
                avatarUrl = message.sender.avatarUrl,
                modifier = Modifier.clickable(onClick = onOpenProfile),
                size = 40.dp
            )
            Spacer(modifier = Modifier.width(9.dp))
        }

        // weight(1f, fill = false) lets the column shrink to short content but caps it at the
        // width left after the avatar and spacer. Long text therefore wraps instead of pushing the
        // avatar off the row.
        Column(
            modifier = Modifier.weight(1f, fill = false),
            horizontalAlignment = if (isSelf) Alignment.End else Alignment.Start
        ) {
            if (!isSelf) {
                Text(
                    text = message.sender.name,
                    color = textColor,
                    style = MaterialTheme.typography.labelSmall,
                    modifier = Modifier.padding(horizontal = 4.dp, vertical = 1.dp)
                )
            }

            // The 6dp corner is the top corner nearest the avatar; the other three stay at 18dp.
            val bubbleShape = if (isSelf) {
                RoundedCornerShape(topStart = 18.dp, topEnd = 6.dp, bottomEnd = 18.dp, bottomStart = 18.dp)
            } else {
                RoundedCornerShape(topStart = 6.dp, topEnd = 18.dp, bottomEnd = 18.dp, bottomStart = 18.dp)
            }

            Surface(
                shape = bubbleShape,
                color = if (isSelf) selfBubbleColor else whiteColor,
                border = if (!isSelf) BorderStroke(1.dp, borderColor) else null
            ) {
                Text(
                    text = message.content,
                    color = textColor,
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 9.dp),
                    lineHeight = 24.sp
                )
            }

            // Treats timestamp as epoch milliseconds and formats it as 24-hour time in the
            // device's default time zone, e.g. 14:05. No date is shown, so messages from different
            // days show only the time.
            Text(
                text = SimpleDateFormat("HH:mm", Locale.CHINA).format(Date(message.timestamp)),
                color = textColor.copy(alpha = 0.78f),
                style = MaterialTheme.typography.labelSmall,
                modifier = Modifier.padding(horizontal = 4.dp, vertical = 3.dp)
            )
        }

        if (isSelf) {
            Spacer(modifier = Modifier.width(9.dp))
            UserAvatar(
                name = message.sender.name.ifBlank { "我" },
                avatarUrl = message.sender.avatarUrl,
                modifier = Modifier.clickable(onClick = onOpenProfile),
                size = 40.dp
            )
        }
    }
}

/**
 * Rounded square with up to two characters of the name drawn in the center, on a light blue fill
 * with a border.
 */
@Composable
fun GroupAvatar( //生成圆角群头像
    name: String,
    size: Dp,
    modifier: Modifier = Modifier
) {
    // Trims first, then takes two characters: " 技术交流群" gives 技术. An empty or whitespace-only name
    // trims to "" and falls back to 群.
    val label = name.trim().take(2).ifBlank { "群" }
    Surface( //相当于通用卡片容器
        modifier = modifier.size(size),
        shape = RoundedCornerShape(12.dp),
        color = Color(0xFFEAF2FF),
        border = BorderStroke(1.dp, Color(0xFFD6E4FF))
    ) {
        Box(contentAlignment = Alignment.Center) { //文字在头像中居中
            Text(
                text = label,
                color = accentColor,
                fontWeight = FontWeight.ExtraBold,
                style = MaterialTheme.typography.titleSmall
            )
        }
    }
}

/**
 * Input bar that keeps its own draft text. On send it gives the current text to onSendMessage and
 * clears the field. The text is passed as typed, including leading or trailing spaces, and only an
 * all-blank text disables sending.
 */
@Composable
fun MessageInput(
    enabled: Boolean,
    onSendMessage: (String) -> Unit
) {
    // Plain remember, so the draft lasts across recompositions but is lost if this composable
    // leaves composition.
    val inputText = remember { mutableStateOf("") }
    // This padding lifts the content above the navigation bar, while imePadding on the Surface
    // lifts the whole bar above the keyboard. Together they cover the insets the Scaffold was told
    // to skip.
    val bottomInset = WindowInsets.navigationBars.asPaddingValues()
    Surface(
        modifier = Modifier.fillMaxWidth().imePadding(),
        color = inputBarColor,
        shadowElevation = 8.dp
    ) {
        Column(
            modifier = Modifier
                .background(inputBarColor)
                .padding(start = 12.dp, end = 12.dp, top = 10.dp, bottom = 10.dp)
                .padding(bottom = bottomInset.calculateBottomPadding())
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The fixed 50dp height matches the send button's height so the two line up. The
                // field is disabled while the room is not connected.
                OutlinedTextField(
                    value = inputText.value,
                    onValueChange = { inputText.value = it },
                    modifier = Modifier.weight(1f).height(50.dp),
                    enabled = enabled,
                    placeholder = {
                        Text(text = "发送消息", color = textColor.copy(alpha = 0.42f))
                    },
                    shape = RoundedCornerShape(8.dp), //shape 圆角
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedContainerColor = whiteColor,
                        unfocusedContainerColor = whiteColor,
                        disabledContainerColor = Color(0xFFD8D8DD),
                        focusedBorderColor = Color(0xFFD8D8DD),
                        unfocusedBorderColor = Color(0xFFD8D8DD),
                        focusedTextColor = textColor,
                        unfocusedTextColor = textColor,
                        cursorColor = accentColor
                    )
                )

                Spacer(modifier = Modifier.width(12.dp))

                // Enabled only when connected and the text is not blank, e.g. "  " keeps it
                // disabled. The click sends the text read at that moment, then clears the field.
                Button(
                    onClick = {
                        onSendMessage(inputText.value)
                        inputText.value = ""
                    },
                    enabled = enabled && inputText.value.isNotBlank(),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = accentColor,
                        contentColor = whiteColor,
                        disabledContainerColor = Color(0xFFD8D8DD),
                        disabledContentColor = Color.White
                    ),
                    contentPadding = PaddingValues(horizontal = 24.dp, vertical = 12.dp),
                    modifier = Modifier.size(width = 85.dp, height = 50.dp)
                ) {
                    Text("发送", fontSize = 14.sp)
                }
            }
        }
    }
}
