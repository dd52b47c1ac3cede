/*
 * Lays out the conversation screen inside a transparent Scaffold. The top bar, message input and
 * message list receive the same draft string, and the top bar and list share the state and
 * partner-click callback. The snackbar host shows whatever the supplied SnackbarHostState holds.
 */
package app.message.detail

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import app.ui.lambda.SnackbarHostContent
import app.ui.screens.ConversationMessageContent
import app.ui.screens.ConversationTopBar

@Composable
internal fun BoxScope.ConversationScaffoldContent(
    state: State<ConversationDetailUiState>,
    onBack: () -> Unit,
    onPartnerClick: (String) -> Unit,
    draft: String,
    isSending: Boolean,
    chatViewModel: DirectMessageViewModel,
    userId: String?,
    token: String?,
    snackbarHostState: SnackbarHostState
) {
    // The transparent container lets anything drawn behind it in the enclosing Box show through.
    // The innerPadding handed to the content keeps the list clear of the bars.
    Scaffold(
        containerColor = Color.Transparent,
        topBar = {
            ConversationTopBar(
                state = state,
                onBack = onBack,
                onPartnerClick = onPartnerClick,
                draft = draft
            )
        },
        bottomBar = {
            ConversationLambda(isSending, chatViewModel, userId, token, draft)
        },
        snackbarHost = { SnackbarHostContent(snackbarHostState) },
        content = { innerPadding ->
            ConversationMessageContent(userId, onPartnerClick, draft, state, innerPadding)
        }
    )
}
