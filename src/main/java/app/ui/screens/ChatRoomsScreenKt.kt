/*
 * Renders the chat room list screen: a category chip row that also changes category on a
 * horizontal swipe, a list of room cards, a floating button, and a dialog for creating a room.
 * ChatRoomsScreen reads its state from ChatRoomViewModel and reports chip taps and swipes back to
 * it, so the list shown is always uiState.filteredChatRooms for the selected category. Room
 * creation reads the auth token from UserManager when the user taps Create. It calls the view
 * model, and the outcome decides whether the dialog closes and which snackbar appears. A guard
 * flag blocks a second request while one is running.
 */
@file:JvmName("ChatRoomsScreenKt")

package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.chatrooms.loadChatRooms
import com.example.baixiaosheng.R
import com.example.baixiaosheng.data.UserManager
import com.example.baixiaosheng.ui.chatrooms.model.ChatRoom
import com.example.baixiaosheng.ui.chatrooms.model.ChatRoomCategory
import kotlinx.coroutines.launch

/**
 * Shared colors used by every composable below, so chips, cards and text stay consistent across
 * the screen.
 */
internal val pageBackgroundColor = Color(0xFFF6F3FB)
internal val primaryColor = Color(0xFF3478F6)
internal val accentColor = Color(0xFF2563EB)
internal val titleColor = Color(0xFF111827)
internal val secondaryTextColor = Color(0xFF6B7280)
internal val primaryContainerColor = Color(0xFFE8F0FF)

/**
 * Shows one chip per category, with the selected chip filled and the others tinted. A horizontal
 * drag across the row is added up and turned into a one-step category change through onSwipePage.
 */
@Composable
internal fun CategoryFilter(
    categories: List<ChatRoomCategory>,
    selectedCategory: ChatRoomCategory,
    onCategorySelected: (ChatRoomCategory) -> Unit,
    onSwipePage: (Int) -> Unit,
    modifier: Modifier
) {
    // Running horizontal offset of the current drag. It is reset when a drag starts, ends or is
    // cancelled, so each gesture is measured on its own.
    var dragTotalX = 0f
    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .pointerInput(selectedCategory) {
                // The pointerInput block is keyed on selectedCategory, so the gesture detector
                // restarts with a fresh total each time the selection changes.
                detectHorizontalDragGestures(
                    onDragStart = { dragTotalX = 0f },
                    onHorizontalDrag = { change, dragAmount ->
                        change.consume()
                        dragTotalX += dragAmount
                    },
                    onDragEnd = HorizontalDragHandler@{
                        // The threshold is converted to pixels using the current density. At
                        // density 2.0 it is 96px: a total of -120px gives delta 1, and a total of
                        // +50px gives 0, so no page change happens.
                        val threshold = 48.dp.toPx()
                        // A leftward drag (negative total) moves to the next category (+1). A
                        // rightward drag moves to the previous one (-1). Anything shorter than the
                        // threshold in either direction is ignored.
                        val delta = when {
                            dragTotalX <= -threshold -> 1
                            dragTotalX >= threshold -> -1
                            else -> 0
                        }
                        // Only a drag past the threshold reaches the caller. In ChatRoomsScreen
                        // that caller is viewModel.shiftCategory.
                        if (delta != 0) onSwipePage(delta)
                        dragTotalX = 0f
                    },
                    onDragCancel = { dragTotalX = 0f }
                )
            },
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Selection is found by comparing each chip with selectedCategory, which picks both the
        // background fill and the text color. A tap reports the category and does not change any
        // local state.
        items(categories) { category ->
            Box(
                modifier = Modifier
                    .height(38.dp)
                    .clip(RoundedCornerShape(14.dp))
                    .background(if (category == selectedCategory) primaryColor else primaryColor.copy(alpha = 0.12f))
                    .clickable { onCategorySelected(category) }
                    .padding(horizontal = 14.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(category.titleRes),
                    color = if (category == selectedCategory) Color.White else primaryColor,
                    style = MaterialTheme.typography.bodySmall,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

@Composable
private fun ActionButtons(onCreateClick: () -> Unit) {
    // Extended floating button. Its only job is to hand the tap to onCreateClick, and
    // ChatRoomsScreen uses that tap to open the create dialog.
    ExtendedFloatingActionButton(
        text = { Text(stringResource(R.string.chat_room_create)) },
        icon = { Icon(Icons.Filled.Add, contentDescription = null) },
        onClick = onCreateClick,
        containerColor = primaryColor,
        contentColor = Color.White
    )
}

@Composable
internal fun ChatRoomCard(room: ChatRoom, onClick: () -> Unit) {
    // The whole card is one click target. Text that is too long is cut with an ellipsis instead of
    // growing the card: the name keeps one line, the description two, and the last message one.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(18.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                text = room.name,
                color = titleColor,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Text(
                text = room.description,
                color = secondaryTextColor,
                style = MaterialTheme.typography.bodyMedium,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            // Puts a tinted badge with the localized category title next to the formatted member
            // count.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(10.dp))
                        .background(accentColor.copy(alpha = 0.18f))
                        .padding(horizontal = 10.dp, vertical = 4.dp)
                ) {
                    Text(
                        text = stringResource(room.category.titleRes),
                        color = accentColor,
                        style = MaterialTheme.typography.labelSmall,
                        fontWeight = FontWeight.Medium
                    )
                }
                Text(
                    text = stringResource(R.string.mutual_aid_room_member_count, room.totalMembers),
                    color = secondaryTextColor,
                    style = MaterialTheme.typography.labelSmall
                )
            }
            // When lastMessage is empty or only whitespace, a localized placeholder is shown
            // instead of a blank line.
            Text(
                text = room.lastMessage.ifBlank { stringResource(R.string.mutual_aid_room_last_message_empty) },
                color = secondaryTextColor,
                style = MaterialTheme.typography.bodySmall,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * Shows either an empty-state message or a scrolling column of ChatRoomCard items. A tap on a card
 * passes that room to onChatRoomClick.
 */
@Composable
internal fun ChatRoomList(
    chatRooms: List<ChatRoom>,
    modifier: Modifier = Modifier,
    onChatRoomClick: (ChatRoom) -> Unit
) {
    // The navigation bar inset is read here so the list's bottom padding can include it.
    val navigationBarPadding = WindowInsets.navigationBars.asPaddingValues()
    // An empty list shows a centered message filling the available space, and no LazyColumn is
    // built.
    if (chatRooms.isEmpty()) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "暂无聊天室",
                color = secondaryTextColor,
                style = MaterialTheme.typography.titleLarge
            )
        }
    } else {
        // The bottom padding is 92dp plus the navigation bar inset. With a 24dp inset that comes
        // to 116dp, which lets the last card scroll above the bottom edge.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp,
                bottom = 92.dp + navigationBarPadding.calculateBottomPadding()
            ),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Items are listed by position without keys, and each card's click lambda captures its
            // own room.
            items(chatRooms) { item ->
                ChatRoomCard(room = item, onClick = { onChatRoomClick(item) })
            }
        }
    }
}

// ==================== 页面入口 ====================

@Composable
fun ChatRoomsScreen(
    viewModel: ChatRoomViewModel = viewModel(),
    onChatRoomClick: (ChatRoom) -> Unit,
    onCreateClick: () -> Unit = {}
) {
    // Any change to uiState (categories, selection or filtered rooms) recomposes this screen.
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // UserManager is created once for each Context, not on every recomposition.
    val userManager = remember(context) { UserManager(context) }
    // Kept as a State instead of a delegate, so the launched coroutine reads authToken.value when
    // it runs. Until the flow emits, the value is null and any create attempt ends in the login
    // snackbar.
    val authToken = userManager.authToken.collectAsState(initial = null)
    // Coroutines started from this scope are tied to the screen's composition and are cancelled
    // when it leaves.
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }

    // Dialog visibility and the in-flight flag are remembered across recompositions but not across
    // configuration changes.
    var showCreateDialog by remember { mutableStateOf(false) }
    var isCreating by remember { mutableStateOf(false) }

    // Reloaded each time the list is shown again, so a room dissolved or left meanwhile is gone.
    LaunchedEffect(viewModel) { viewModel.loadChatRooms() }

    // The Scaffold hosts the floating button and the snackbar host. Its inner padding is applied
    // to the column below so the content is not drawn under the scaffold's reserved areas.
    Scaffold(
        floatingActionButton = {
            ActionButtons(
                onCreateClick = { showCreateDialog = true },
            )
        },
        containerColor = pageBackgroundColor,
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // Chip taps go to filterByCategory and swipe deltas go to shiftCategory. The filter
            // then reflects whatever the view model sends back in uiState.
            CategoryFilter(
                categories = uiState.categories,
                selectedCategory = uiState.selectedCategory,
                onCategorySelected = { category -> viewModel.filterByCategory(category) },
                onSwipePage = { delta -> viewModel.shiftCategory(delta) },
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
            )
            // Only the rooms already filtered by the view model reach the list.
            ChatRoomList(
                chatRooms = uiState.filteredChatRooms,
                onChatRoomClick = onChatRoomClick
            )
        }
    }

    // 新建聊天室 Dialog
    if (showCreateDialog) {
        // The dismiss lambda is remembered, so the dialog receives the same instance on each
        // recomposition.
        val onDismissCreateDialog = remember { { showCreateDialog = false } }
        // Remembered per authToken, scope and viewModel. isCreating and showCreateDialog are
        // delegated state, so the lambda still reads and writes their current values.
        val onCreateChatRoom: (String, String, ChatRoomCategory) -> Unit = remember(authToken, scope, viewModel) {
            createChatRoom@{ name: String, description: String, category: ChatRoomCategory ->
                if (isCreating) return@createChatRoom
                isCreating = true
                scope.launch {
                    // The token is read when the coroutine runs. A null or blank token resets the
                    // guard and shows a snackbar, and the dialog stays open with its input intact.
                    val token = authToken.value
                    if (token.isNullOrBlank()) {
                        isCreating = false
                        snackbarHostState.showSnackbar("请先登录")
                    } else {
                        // The returned result picks the branch. Both branches clear isCreating
                        // before suspending on the snackbar, so the user can try again straight
                        // away.
                        viewModel.createChatRoom(
                            name = name,
                            description = description,
                            category = category,
                            authToken = token
                        ).onSuccess {
                            // The dialog closes before showSnackbar, which suspends until the
                            // snackbar is dismissed or times out.
                            isCreating = false
                            // Hiding the dialog removes CreateChatRoomDialog from composition,
                            // which discards its remembered fields. The next time it opens, the
                            // name and description are empty and the category is back to the
                            // default.
                            showCreateDialog = false
                            snackbarHostState.showSnackbar("聊天室创建成功")
                        }.onFailure { error ->
                            isCreating = false
                            // On failure the dialog stays open so the user can retry. The error's
                            // message is shown, or a fixed fallback text when the message is null.
                            snackbarHostState.showSnackbar(error.message ?: "创建聊天室失败")
                        }
                    }
                }
            }
        }
        // Shown only while showCreateDialog is true. All validation beyond non-blank fields, and
        // all network work, happen in onCreate.
        CreateChatRoomDialog(
            onDismiss = onDismissCreateDialog,
            onCreate = onCreateChatRoom
        )
    }

}

/**
 * A self-contained form: its fields live in remembered state local to the dialog. Confirming
 * passes the raw name, description and chosen category to onCreate, and the dialog does not close
 * itself.
 */
@Composable
internal fun CreateChatRoomDialog(
    onDismiss: () -> Unit,
    onCreate: (name: String, description: String, category: ChatRoomCategory) -> Unit
) {
    // Form state starts empty each time the dialog enters composition. The category chip starts on
    // MEDICAL.
    var name by remember { mutableStateOf("") }
    var description by remember { mutableStateOf("") }
    var selectedCategory by remember { mutableStateOf(ChatRoomCategory.MEDICAL) }
    // A non-blank nameError marks the name field as in error and shows the message under it. Any
    // edit to the name clears it.
    var nameError by remember { mutableStateOf("") }

    // Create is enabled only when both fields contain a non-whitespace character. For example, a
    // name of "  " keeps the button disabled. The values are still passed to onCreate as typed,
    // without trimming.
    val canCreate = name.trim().isNotBlank() && description.trim().isNotBlank()

    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Text(
                text = "新建聊天室",
                style = MaterialTheme.typography.headlineSmall,
                fontWeight = FontWeight.Bold,
                color = titleColor
            )
        },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // A single-line name field. The supporting text slot is null when there is no
                // error, so no extra space is reserved.
                OutlinedTextField(
                    value = name,
                    onValueChange = { name = it; nameError = "" },
                    label = { Text("聊天室名称") },
                    singleLine = true,
                    isError = nameError.isNotBlank(),
                    supportingText = if (nameError.isNotBlank()) {
                        { Text(nameError, color = MaterialTheme.colorScheme.error) }
                    } else null,
                    modifier = Modifier.fillMaxWidth()
                )
                // The description can wrap and starts at two lines high.
                OutlinedTextField(
                    value = description,
                    onValueChange = { description = it },
                    label = { Text("描述") },
                    singleLine = false,
                    minLines = 2,
                    modifier = Modifier.fillMaxWidth()
                )
                Text(
                    text = "选择类别",
                    style = MaterialTheme.typography.labelLarge,
                    color = secondaryTextColor
                )
                // Lists every ChatRoomCategory entry, not the uiState categories used by the
                // filter. Tapping a chip only changes the local selection.
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(ChatRoomCategory.entries) { category ->
                        Box(
                            modifier = Modifier
                                .height(36.dp)
                                .clip(RoundedCornerShape(12.dp))
                                .background(
                                    if (category == selectedCategory) primaryColor
                                    else primaryColor.copy(alpha = 0.12f)
                                )
                                .clickable { selectedCategory = category }
                                .padding(horizontal = 12.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = stringResource(category.titleRes),
                                color = if (category == selectedCategory) Color.White else primaryColor,
                                style = MaterialTheme.typography.bodySmall,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }
            }
        },
        confirmButton = {
            TextButton(
                onClick = { onCreate(name, description, selectedCategory) },
                enabled = canCreate
            ) {
                // Tapping Create only calls onCreate, so closing the dialog is left to the
                // caller's success branch.
                Text("创建", color = primaryColor, fontWeight = FontWeight.Bold)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("取消") }
        }
    )
}

/**
 * A full-width search row. The outer 16dp padding sits outside the white rounded background, and
 * the inner 12dp sits inside it, so the whole background area is the click target.
 */
@Composable
private fun MutualSearchStrip(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .height(42.dp)
            .background(Color.White, RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = secondaryTextColor
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.mutual_aid_room_search_placeholder),
            color = secondaryTextColor,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * A title row whose text column takes the remaining width through weight(1f). The caller's
 * modifier is applied before fillMaxWidth.
 */
@Composable
private fun MutualTopBar(
    modifier: Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.mutual_aid_title),
                color = titleColor,
                style = MaterialTheme.typography.headlineSmall,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
