/*
 * Builds the support center from screen-level state holders that every item and loader writes into
 * directly: the ticket list, the selected id and two loading flags. Three effects drive the
 * network. A token change clears the state and raises the list flag. A raised list flag fetches
 * the tickets through loadSupportTickets. A nonzero selected id fetches that ticket through
 * loadDetail. The tickets fetch picks the first ticket when none is selected, which in turn starts
 * the thread fetch, while SupportTicketListContent lays out the lazy list from the same holders.
 */
package app.ui.screens2

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.example.baixiaosheng.R
import com.example.baixiaosheng.data.network.SupportApi
import com.example.baixiaosheng.data.network.SupportTicketDto
import kotlinx.coroutines.CoroutineScope

/** Sender label colour of staff messages in a ticket thread. */
internal val PrimaryDeep = Color(0xFF1D4ED8)

/**
 * The support center: a form for a new ticket, the user's tickets (newest first, as the server
 * sends them) and the thread of the selected one with a reply field. With no token it shows only
 * the log-in prompt. The list's loading flag also asks for a reload when set.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun supportCenterScreen(authToken: String?, onNavigateBack: () -> Unit) {
    // Used for string lookups: the loaders show their failure snackbars with text read through it.
    val context = LocalContext.current
    // Scope of this composition, handed to the form and thread items; it is cancelled when the
    // screen leaves composition.
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // Typed String? yet starts as an empty string; nothing in this file sets it to null.
    val subject = remember { mutableStateOf<String?>("") }
    val message = remember { mutableStateOf("") }
    // Shared by the new-ticket form and the thread item, which both receive it.
    val submitting = remember { mutableStateOf(false) }
    // Starts true so that the first composition with a token fetches the list at once.
    val loading = remember { mutableStateOf(true) }
    val tickets = remember { mutableStateOf<List<SupportTicketDto>>(emptyList()) }
    // On while loadDetail fetches the selected ticket; it is kept apart from the list flag so that
    // a thread reload does not swap the list for the spinner.
    val threadLoading = remember { mutableStateOf(false) }
    // 0L stands for no selection, and both effects and the auto-select in loadSupportTickets test
    // against it, so a ticket whose id is 0 never has its thread fetched.
    val selectedId = remember { mutableLongStateOf(0L) }

    // Runs on first composition and again on every token change, including log-out to null: the
    // old account's list and selection are dropped, and raising the flag makes the next effect
    // fetch under the new token.
    LaunchedEffect(authToken) {
        tickets.value = emptyList()
        selectedId.longValue = 0L
        loading.value = true
    }
    // Keyed on the flag as well as the token: writing true asks for a reload, and the false that
    // loadSupportTickets writes at its end restarts this effect, which then does nothing.
    LaunchedEffect(authToken, loading.value) {
        if (authToken != null && loading.value) {
            loadSupportTickets(authToken, loading, tickets, selectedId, snackbarHostState, context)
        }
    }
    // Restarts on each new selection and cancels a thread fetch still running for the previous
    // one.
    LaunchedEffect(authToken, selectedId.longValue) {
        if (authToken != null && selectedId.longValue != 0L) {
            loadDetail(tickets, authToken, snackbarHostState, context, threadLoading, selectedId)
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.support_center_title)) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        if (authToken == null) {
            // Scaffold insets first, then a fixed margin around the centred prompt.
            Box(Modifier.fillMaxSize().padding(padding).padding(24.dp), contentAlignment = Alignment.Center) {
                Text(
                    stringResource(R.string.support_login_required),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
        } else {
            // Looked up in the list rather than kept apart, so the copy loadDetail swaps in shows
            // at once; null when nothing is selected or the id is gone from a reloaded list, which
            // hides the thread item.
            val selected = tickets.value.firstOrNull { it.id == selectedId.longValue }
            LazyColumn(
                Modifier.fillMaxSize().padding(padding),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Not composable itself: it adds items to the LazyColumn's scope, reading the list
                // and the loading flag as it does so.
                SupportTicketListContent(
                    scope, context, subject, message, submitting, loading, tickets, threadLoading,
                    selected, authToken, snackbarHostState, selectedId,
                )
            }
        }
    }
}

/** The new-ticket card; its submit goes through [SupportCenterItemContent] kind 0. */
@Composable
internal fun LazyItemScope.SupportCenterItem(
    scope: CoroutineScope,
    context: Context,
    subjectState: MutableState<String?>,
    messageState: MutableState<String>,
    submittingState: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState,
    loadingState: MutableState<Boolean>,
    ticketsState: MutableState<List<SupportTicketDto>>,
    token: String,
    selectedId: MutableLongState,
) {
    // Rebuilt only when the scope, context or token changes; every other argument is a holder
    // remembered by the screen, which keeps its identity across recompositions, so a change of
    // value needs no rebuild.
    val content = remember(scope, context, token) {
        SupportCenterItemContent(context, snackbarHostState, selectedId, subjectState, messageState, submittingState, loadingState, ticketsState, token, scope)
    }
    // Runs the built content with this item's scope as receiver.
    content(this)
}

@Composable
internal fun SupportTicketLoading() {
    Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}

@Composable
internal fun SupportTicketEmpty() {
    Text(stringResource(R.string.support_no_tickets), color = MaterialTheme.colorScheme.onSurfaceVariant)
}

@Composable
internal fun SupportTicketHeader() {
    Text(stringResource(R.string.support_my_tickets), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
}

/** One ticket of the list; a click selects it, which loads its thread. */
@Composable
internal fun SupportTicketItem(ticket: SupportTicketDto, selected: SupportTicketDto?, selectedId: MutableLongState) {
    // A click only writes the id, and the screen's effect keyed on it fetches the thread; clicking
    // the ticket already selected writes the same value and starts nothing.
    Card(
        Modifier.fillMaxWidth().clickable { selectedId.longValue = ticket.id },
        colors = CardDefaults.cardColors(
            containerColor = if (ticket.id == selected?.id) Color(0xFFEAF2FF) else MaterialTheme.colorScheme.surface,
        ),
    ) {
        Column(Modifier.padding(12.dp)) {
            Text(ticket.subject, fontWeight = FontWeight.Bold)
            // Status and update time are shown exactly as the server sends them, with no
            // formatting.
            Text("${ticket.status} · ${ticket.updatedAt}", style = MaterialTheme.typography.bodySmall, color = Color(0xFF6B7280))
        }
    }
}

/**
 * The selected ticket's thread and reply field, through [SupportCenterItemContent] kind 1. The
 * reply draft and its sending flag belong to this item; the list and the thread's loading flag go
 * along so that a sent reply reloads the thread ([loadDetail]).
 */
@Composable
internal fun LazyItemScope.SupportTicketDetailItem(
    scope: CoroutineScope,
    context: Context,
    snackbarHostState: SnackbarHostState,
    selectedId: MutableLongState,
    threadLoadingState: MutableState<Boolean>,
    submittingState: MutableState<Boolean>,
    loadingState: MutableState<Boolean>,
    ticketsState: MutableState<List<SupportTicketDto>>,
    ticket: SupportTicketDto,
    token: String,
) {
    // The reply draft and its sending flag use plain remember inside the lazy item, so they live
    // only as long as this item stays composed.
    val reply = remember { mutableStateOf("") }
    val replying = remember { mutableStateOf(false) }
    // Also keyed on the ticket, so a ticket that differs by equals from the last one, such as the
    // copy loadDetail puts in the list, rebuilds the content.
    val content = remember(scope, context, token, ticket) {
        SupportCenterItemContent(context, snackbarHostState, selectedId, reply, replying, ticketsState, threadLoadingState, ticket, token, scope)
    }
    content(this)
}

/** Writes a typed text into its field's state (kind: 0 reply, 1 subject, 2 description). */
internal class TextFieldCallback(private val state: MutableState<*>, private val kind: Int) : (String) -> Unit {
    /**
     * Erasure makes this cast unchecked, so it never fails here; the state must therefore be one
     * that can hold a String, as the subject's String? state can.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(text: String) {
        (state as MutableState<String>).value = text
    }
}

/**
 * The new-ticket form only reports typing and the button press, and the caller keeps the texts;
 * the button is off while sending is true, so a second submit cannot start from it during one.
 */
@Composable
internal fun createTicketCard(
    subject: String,
    message: String,
    sending: Boolean,
    onSubjectChange: (String) -> Unit,
    onMessageChange: (String) -> Unit,
    onSubmit: () -> Unit,
) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(stringResource(R.string.support_new_ticket), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            // Single line, unlike the content field below, which grows with its text.
            OutlinedTextField(
                value = subject,
                onValueChange = onSubjectChange,
                label = { Text(stringResource(R.string.support_ticket_subject)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = message,
                onValueChange = onMessageChange,
                label = { Text(stringResource(R.string.support_ticket_content)) },
                modifier = Modifier.fillMaxWidth(),
            )
            Button(onClick = onSubmit, enabled = !sending, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.support_submit_ticket))
            }
        }
    }
}

@Composable
internal fun TicketDetailCard(
    ticket: SupportTicketDto,
    reply: String,
    sending: Boolean,
    onReplyChange: (String) -> Unit,
    onSend: () -> Unit,
) {
    // Called directly rather than handed over as Card's content: the class's composable invoke
    // has no bridge for the plain Function3 that a lambda parameter calls.
    val content = TicketDetailContent(ticket, reply, onReplyChange, onSend, sending)
    Card(Modifier.fillMaxWidth()) { content(this) }
}

/**
 * Fetches the ticket [selectedId] names and puts it in place of its copy in the ticket list, where
 * the screen reads the selected thread from.
 */
internal suspend fun loadDetail(
    ticketsState: MutableState<*>,
    authToken: String,
    snackbarHostState: SnackbarHostState,
    context: Context,
    loadingState: MutableState<*>,
    selectedId: MutableLongState,
) {
    // Erasure makes both casts unchecked; they never fail here, so callers must pass a list state
    // and a Boolean state, as the screen's effect does.
    @Suppress("UNCHECKED_CAST")
    val tickets = ticketsState as MutableState<List<SupportTicketDto>>
    @Suppress("UNCHECKED_CAST")
    val loading = loadingState as MutableState<Boolean>
    // Only the thread flag is raised; the list flag stays off so the list remains on screen.
    loading.value = true
    // A thrown call becomes a null response and takes the same failure path as an HTTP error
    // status.
    val response = runCatching { SupportApi.getTicket(authToken, selectedId.longValue) }.getOrNull()
    val ticket = response?.body()
    // Needs both a 2xx status and a body; a successful response without a body still counts as a
    // failure.
    if (response?.isSuccessful == true && ticket != null) {
        // Swaps by id and keeps the order: list ids [9, 4] with fetched ticket 4 give [9, fetched
        // 4]. If the ticket is no longer in the list, the list is unchanged.
        tickets.value = tickets.value.map { if (it.id == ticket.id) ticket else it }
    } else {
        // showSnackbar suspends until the message is dismissed or times out, so the thread flag
        // stays on until then; the list's error text is reused for a thread failure.
        snackbarHostState.showSnackbar(context.getString(R.string.load_tickets_failed))
    }
    loading.value = false
}

/**
 * 工单列表内容块：先渲染顶部条目，再按加载/空态展示状态，否则展示工单列表；
 * 传入的工单不为空时在列表后追加一个条目。
 */
fun LazyListScope.SupportTicketListContent(
    scope: CoroutineScope,
    context: Context,
    subjectState: MutableState<String?>,
    messageState: MutableState<String>,
    submittingState: MutableState<Boolean>,
    loadingState: MutableState<Boolean>,
    ticketsState: MutableState<List<SupportTicketDto>>,
    threadLoadingState: MutableState<Boolean>,
    ticket: SupportTicketDto?,
    authToken: String,
    snackbarHostState: SnackbarHostState,
    selectedId: MutableLongState
) {
    // The new-ticket form comes first in every state, also while loading or with no tickets.
    item { SupportCenterItem(scope, context, subjectState, messageState, submittingState, snackbarHostState, loadingState, ticketsState, authToken, selectedId) }
    // Any reload, not only the first load, replaces the header and the whole list with the
    // spinner.
    if (loadingState.value) {
        item { SupportTicketLoading() }
    } else if (ticketsState.value.isEmpty()) {
        item { SupportTicketEmpty() }
    } else {
        item { SupportTicketHeader() }
        // Ids are the item keys, which LazyColumn requires to be unique, so a duplicate id in the
        // server's list throws; each item gets the selected ticket to decide its highlight.
        items(ticketsState.value, key = { it.id }) { item ->
            SupportTicketItem(item, ticket, selectedId)
        }
        // The thread goes after the last ticket, and only when the selected id matches a ticket in
        // the list.
        if (ticket != null) {
            item { SupportTicketDetailItem(scope, context, snackbarHostState, selectedId, threadLoadingState, submittingState, loadingState, ticketsState, ticket, authToken) }
        }
    }
}

internal suspend fun loadSupportTickets(
    authToken: String,
    isLoading: MutableState<Boolean>,
    tickets: MutableState<List<SupportTicketDto>>,
    selectedTicketId: MutableLongState,
    snackbarHostState: SnackbarHostState,
    context: Context
) {
    // Already true when the screen's effect calls this, so there the write changes nothing and
    // does not restart that effect.
    isLoading.value = true
    runCatching { SupportApi.getMyTickets(authToken) }
        .onSuccess { response ->
            if (response.isSuccessful) {
                // A null body counts as no tickets.
                tickets.value = response.body().orEmpty()
                // An existing selection is kept even if the new list lacks it; only with none does
                // it pick the first ticket: ids [12, 8] give 12, and an empty list leaves 0. The
                // new id starts the screen's thread fetch.
                if (selectedTicketId.longValue == 0L) {
                    selectedTicketId.longValue = tickets.value.firstOrNull()?.id ?: 0L
                }
            } else {
                // A non-2xx status and a thrown call show the same message, and in both cases the
                // old list stays.
                snackbarHostState.showSnackbar(context.getString(R.string.load_tickets_failed))
            }
        }
        .onFailure { snackbarHostState.showSnackbar(context.getString(R.string.load_tickets_failed)) }
    // Written only after any snackbar is gone, since showSnackbar suspends; the screen's effect
    // then sees false and does not fetch again.
    isLoading.value = false
}
