/*
 * Draws one of three screen bodies as a composable lambda, chosen by the mode Int fixed in the
 * constructor. The eight fields are reused slots whose types differ per mode, so each branch of
 * invoke casts them back to what its constructor stored. Mode 0 assembles a transparent Scaffold
 * from helper lambdas. Mode 1 lays out an action row with remembered callbacks. Mode 2 draws a
 * padded column holding a top bar, then either a draft panel or a search strip, then the
 * conversation list. Only mode 2 reads the lambda argument, which must be PaddingValues.
 */
package app.ui.lambda

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.message.ConversationList
import app.message.DraftMessageHandler
import app.message.DraftMessagePanel
import app.message.MessageSearchStrip
import app.message.MessageTopBar
import app.message.MessageUiState
import app.message.MessageViewModel
import app.posttask.PostTaskComposables
import app.posttask.RequestLocationAction
import app.posttask.ValueChangeHandler
import app.shared.RegenerateHandler

/**
 * Screen body shared by three screens; [mode] picks it:
 * 0 = chat scaffold, 1 = post-task bottom sheet, 2 = message list.
 * The fields hold different values per mode, see the constructors.
 */
class ScreenContent : @Composable (Any?) -> Unit {
    /**
     * Set once per constructor: the first constructor sets 2, the second 1 and the third 0. invoke
     * treats every value other than 0 and 1 as mode 2.
     */
    val mode: Int
    /**
     * This slot holds the top-bar lambda in mode 0, the Context in mode 1 and the MessageViewModel
     * in mode 2.
     */
    val topBar: Any?
    val chatRoomViewModel: Any?
    val roomId: Any?
    val uiState: State<*>
    /**
     * This slot is the admin query in mode 0, the query text read as String in mode 1, and the
     * toggle read as Boolean in mode 2.
     */
    val adminQuery: MutableState<*>
    /**
     * This slot holds the token String in mode 0, the PaddingValues in mode 1 and the room-click
     * callback in mode 2.
     */
    val accessToken: Any?
    val snackbarHostState: Any?
    val clearAdminSearchError: Any?

    constructor(
        messageViewModel: MessageViewModel,
        roomId: String,
        context: Context,
        onRoomLongPress: Function1<*, *>,
        onRoomClick: Function1<*, *>,
        draftVisible: MutableState<*>,
        uiState: State<*>,
        draftMessages: MutableState<*>,
    ) {
        mode = 2
        this.topBar = messageViewModel
        this.roomId = roomId
        // In mode 2 the Context sits in the chatRoomViewModel slot and draftMessages in the
        // snackbarHostState slot. Moving any assignment breaks the casts in invoke.
        this.chatRoomViewModel = context
        // onRoomLongPress goes to both ConversationList and RegenerateHandler. onRoomClick reaches
        // only ConversationList, through the accessToken slot.
        this.clearAdminSearchError = onRoomLongPress
        this.accessToken = onRoomClick
        this.adminQuery = draftVisible
        this.uiState = uiState
        this.snackbarHostState = draftMessages
    }

    constructor(
        context: Context,
        coroutineScope: z2.v_2,
        launcher: c.l_2,
        paddingValues: PaddingValues,
        query: MutableState<*>,
        locationState: MutableState<*>,
        loadingState: MutableState<*>,
        snackbarHostState: SnackbarHostState,
    ) {
        mode = 1
        this.topBar = context
        // Mode 1 keeps the z2.v_2 value here and the launcher in roomId. invoke casts both back
        // before building RequestLocationAction.
        this.chatRoomViewModel = coroutineScope
        this.roomId = launcher
        this.accessToken = paddingValues
        this.adminQuery = query
        this.uiState = locationState
        // loadingState is shared: RequestLocationAction and ValueChangeHandler both receive this
        // same MutableState.
        this.clearAdminSearchError = loadingState
        this.snackbarHostState = snackbarHostState
    }

    constructor(
        topBar: Function0<*>,
        chatRoomViewModel: ChatRoomViewModel,
        roomId: String,
        uiState: State<*>,
        adminQuery: MutableState<*>,
        accessToken: String,
        snackbarHostState: SnackbarHostState,
        clearAdminSearchError: Function1<*, *>,
    ) {
        mode = 0
        this.topBar = topBar
        this.chatRoomViewModel = chatRoomViewModel
        this.roomId = roomId
        this.uiState = uiState
        this.adminQuery = adminQuery
        this.accessToken = accessToken
        this.snackbarHostState = snackbarHostState
        this.clearAdminSearchError = clearAdminSearchError
    }

    @Composable
    override fun invoke(scopeOrColumn: Any?) {
        when (mode) {
            0 -> {
                // A transparent container colour leaves whatever is drawn behind the Scaffold
                // visible.
                Scaffold(
                    topBar = ScreenLambda(
                        topBar as () -> Unit,
                        chatRoomViewModel as ChatRoomViewModel,
                        roomId as String,
                        uiState,
                        adminQuery,
                    ),
                    bottomBar = ChatBottomBarContent(2, accessToken as String, chatRoomViewModel),
                    snackbarHost = ChatRoomCreateCoroutine(snackbarHostState as SnackbarHostState, 0),
                    containerColor = Color.Transparent,
                    content = ChatScaffoldContent(accessToken, clearAdminSearchError as (Any?) -> Unit, uiState),
                )
            }
            1 -> {
                val context = topBar as Context
                val coroutineScope = chatRoomViewModel as z2.v_2
                val launcher = roomId as c.l_2
                val paddingValues = accessToken as PaddingValues
                // Reading value during composition subscribes this body to the query state, so
                // each edit recomposes the row. A non-String value would throw ClassCastException.
                val query = adminQuery.value as String
                // With no keys, the first StateUpdater is kept for as long as this call site stays
                // in composition.
                val onQueryChange = remember { StateUpdater(adminQuery, 5) }
                // The action is rebuilt only when context, scope or launcher changes. uiState,
                // loadingState and the snackbar host are captured at that build.
                val onSubmit = remember(context, coroutineScope, launcher) {
                    RequestLocationAction(
                        context,
                        coroutineScope,
                        launcher,
                        uiState,
                        clearAdminSearchError as MutableState<*>,
                        snackbarHostState as SnackbarHostState,
                    )
                }
                val onValueChange = remember {
                    ValueChangeHandler(uiState, clearAdminSearchError as MutableState<*>, 0)
                }
                // Bottom padding is 18.dp plus the scaffold's bottom inset. For example, an inset
                // of 24.dp gives 42.dp.
                PostTaskComposables.actionRow(
                    query,
                    onQueryChange,
                    onSubmit,
                    onValueChange,
                    Modifier.padding(bottom = 18.dp + paddingValues.calculateBottomPadding()),
                )
            }
            else -> {
                val messageViewModel = topBar as MessageViewModel
                val room = roomId as String
                val context = chatRoomViewModel as Context
                val draftMessages = snackbarHostState as MutableState<*>
                // Any argument other than PaddingValues throws here.
                val scaffoldScope = scopeOrColumn as PaddingValues
                Column(
                    Modifier.fillMaxSize().padding(scaffoldScope),
                    Arrangement.Top,
                    Alignment.Start,
                ) {
                    MessageTopBar(
                        Modifier.padding(start = 24.dp, top = 4.dp, end = 24.dp, bottom = 10.dp),
                        remember { StateAction(adminQuery, 13) },
                    )
                    // The toggle is cast to Boolean, so a null or non-Boolean value would throw.
                    if (adminQuery.value as Boolean) {
                        // Draft panel is shown while the toggle state is on
                        DraftMessagePanel(
                            (uiState.value as MessageUiState).quickSettings,
                            (uiState.value as MessageUiState).isGeneratingMessage,
                            (uiState.value as MessageUiState).friendRequests,
                            draftMessages.value as List<*>,
                            remember(messageViewModel, room) { DraftMessageHandler(messageViewModel, room, 0) },
                            remember(messageViewModel, room) { DraftMessageHandler(messageViewModel, room, 1) },
                            remember(context, clearAdminSearchError) {
                                // This handler is keyed only on context and the long-press
                                // callback. draftMessages is captured when it is first built.
                                RegenerateHandler(context, clearAdminSearchError as (Any?) -> Unit, draftMessages, 2)
                            },
                            Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
                        )
                    } else {
                        // The strip gets its own remembered StateAction, bound to the same toggle
                        // state as the top bar.
                        MessageSearchStrip(remember { StateAction(adminQuery, 14) })
                    }
                    // The list is drawn below whichever branch ran. The room-click callback from
                    // the accessToken slot is passed before the long-press one.
                    ConversationList(
                        (uiState.value as MessageUiState).pinnedRooms,
                        (uiState.value as MessageUiState).recentRooms,
                        (uiState.value as MessageUiState).currentRoomId,
                        Modifier.padding(top = 8.dp),
                        accessToken as (Any?) -> Unit,
                        clearAdminSearchError as (Any?) -> Unit,
                    )
                }
            }
        }
    }
}
