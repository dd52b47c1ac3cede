/*
 * Runs one of ten suspend bodies, picked by caseIndex, each casting the untyped first, second,
 * third and extra fields to the types it expects; a mismatch fails with a ClassCastException.
 * Cases 0 and 1 feed an upstream flow into a MutableStateFlow under a SharingStarted strategy,
 * with case 1 handing each command to case 0. Cases 2, 5, 6 and 8 update a view model's state with
 * compareAndSet retry loops, call an API inside runCatching, and write success or failure back.
 * Cases 3 and 7 show a pending toast in a snackbar and then clear it, case 4 applies a language
 * choice, and case 9 drives back-gesture progress.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.actions

import app.posttask.TaskDetailUiState
import app.posttask.TaskViewModel
import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.OnBackInstance
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import android.app.Activity
import android.content.Context
import app.ui.lambda.DeferredAction
import app.ui.lambda.ChatRoomViewModel
import app.message.detail.DirectMessage
import app.message.detail.DirectMessageViewModel
import app.search.UserSearchViewModel
import app.wallet.WalletUiState
import app.wallet.WalletViewModel
import app.settings.AppLanguage
import app.settings.LanguageManager
import app.util.ErrorMessages
import app.util2.CommonUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.internal.NO_VALUE
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.update

/** Coroutine bodies sharing one class; [caseIndex] selects which body runs. */
class ActionCoroutine(
    val caseIndex: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    var extra: Any? = null,
) {
    /**
     * START suspends while the upstream is collected into the shared flow. Because case 1 runs
     * this under collectLatest, a later command cancels that collection, so STOP needs no body of
     * its own.
     */
    private suspend fun runCase0(arg: Any?): Any? {
        val upstream = first as Flow<Any?>
        val shared = second as MutableStateFlow<Any?>
        when (arg as SharingCommand) {
            SharingCommand.START -> upstream.collect(shared)
            SharingCommand.STOP -> {}
            SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                val initialValue: Any? = third
                // NO_VALUE marks that no initial value was given, so the replay cache is reset;
                // otherwise the initial value is emitted.
                if (initialValue === NO_VALUE) {
                    shared.resetReplayCache()
                } else {
                    shared.tryEmit(initialValue)
                }
            }
        }
        return Unit
    }

    /**
     * Eagerly collects at once and Lazily waits for the first subscriber. Neither ever stops.
     * Other strategies turn the subscriber count into commands, drop repeated commands, and run
     * each one through case 0.
     */
    private suspend fun runCase1(arg: Any?): Any? {
        val upstream = first as Flow<Any?>
        val shared = second as MutableStateFlow<Any?>
        val started = extra as SharingStarted
        when {
            started === SharingStarted.Eagerly -> upstream.collect(shared)
            started === SharingStarted.Lazily -> {
                shared.subscriptionCount.first { it > 0 }
                upstream.collect(shared)
            }
            else -> started.command(shared.subscriptionCount)
                .distinctUntilChanged()
                .collectLatest { command -> runCase0(command) }
        }
        return Unit
    }

    private suspend fun runCase2(arg: Any?): Any? {
        val viewModel = first as ChatRoomViewModel
        val _uiState = viewModel.uiStateFlow
        // Each loop rereads the state and retries until the copy is written over an unchanged
        // value, so concurrent updates are not lost.
        do {
            val currentState = _uiState.value
        } while (!_uiState.compareAndSet(currentState, currentState.copy(isDeletingRoom = true)))
        val token = second as String
        // runCatching keeps API exceptions from escaping. The outcome is split into the success
        // and failure branches below, and exactly one of them runs.
        val status = runCatching {
            viewModel.messageApi.deleteChatRoom("Bearer $token", viewModel.chatRoomId)
        }
        val onDissolved = third as DeferredAction
        if (status.isSuccess) {
            do {
                val currentState = _uiState.value
            } while (!_uiState.compareAndSet(currentState, currentState.copy(
                isDeletingRoom = false,
                toastMessage = "群聊已解散",
            )))
            // The dissolve callback runs only after the success state has been written, and never
            // on failure.
            onDissolved.invoke()
        }
        val failure = status.exceptionOrNull()
        if (failure != null) {
            do {
                val currentState_1 = _uiState.value
            } while (!_uiState.compareAndSet(currentState_1, currentState_1.copy(
                isDeletingRoom = false,
                toastMessage = ErrorMessages.format(failure.message ?: "解散失败，请稍后重试"),
            )))
        }
        return Unit
    }

    private suspend fun runCase3(arg: Any?): Any? {
        // Nothing happens when there is no pending toast. The value is read once, when this body
        // starts.
        val message = (first as State<TaskDetailUiState>).value.toastMessage ?: return Unit
        val snackbarHostState = second as SnackbarHostState
        val viewModel = third as TaskViewModel
        // showSnackbar suspends until the snackbar is dismissed, so the toast is cleared only
        // after it has been shown.
        snackbarHostState.showSnackbar(message)
        viewModel._uiState.value = viewModel._uiState.value.copy(toastMessage = null)
        return Unit
    }

    /**
     * The language is saved before the UI states change. The third state is set to false, and an
     * Activity is recreated so the choice takes effect.
     */
    private suspend fun runCase4(arg: Any?): Any? {
        val context = extra as Context
        val language = first as AppLanguage
        LanguageManager.saveLanguage(context, language)
        (second as MutableState<AppLanguage>).value = language
        (third as MutableState<Boolean>).value = false
        (context as? Activity)?.recreate()
        return Unit
    }

    private suspend fun runCase5(arg: Any?): Any? {
        val viewModel = first as UserSearchViewModel
        val _uiState = viewModel._uiState
        // If this coroutine is cancelled during the 250 ms wait, no state change or request
        // happens.
        delay(250)
        do {
            val currentState = _uiState.value
        } while (!_uiState.compareAndSet(currentState, currentState.copy(isSearching = true, errorMessage = null)))
        val token = second as String
        val keyword = third as String
        val status = runCatching {
            viewModel.messageApi.searchUsers(
                if (!token.startsWith("Bearer ")) "Bearer $token" else token,
                keyword,
            )
        }
        status.onSuccess { results ->
            do {
                val currentState = _uiState.value
            } while (!_uiState.compareAndSet(currentState, currentState.copy(results = results, isSearching = false)))
        }
        // On failure the old results are cleared and a fixed error text is set.
        status.onFailure {
            do {
                val currentState_1 = _uiState.value
            } while (!_uiState.compareAndSet(currentState_1, currentState_1.copy(
                results = emptyList(),
                isSearching = false,
                errorMessage = "搜索失败，请稍后重试",
            )))
        }
        return Unit
    }

    private suspend fun runCase6(arg: Any?): Any? {
        val peerId = third as String
        val viewModel = first as DirectMessageViewModel
        val _uiState = viewModel._uiState
        do {
            val currentState = _uiState.value
        } while (!_uiState.compareAndSet(currentState, currentState.copy(isLoading = true)))
        val userId = second as String
        val status = runCatching {
            // Each history DTO becomes a DirectMessage with its id converted to a string. The
            // field order must match the DirectMessage constructor.
            viewModel.messageApi.getHistory(userId, peerId).map { dto ->
                DirectMessage(
                    dto.id.toString(),
                    dto.senderId,
                    dto.senderName,
                    dto.senderAvatarUrl,
                    dto.content,
                    dto.timestamp,
                )
            }
        }
        status.onSuccess { messages ->
            do {
                val currentState_1 = _uiState.value
                // The peer's name from the history, if any, becomes the title
                val title = messages.firstOrNull { it.senderId == peerId }?.senderName ?: "私信"
            } while (!_uiState.compareAndSet(currentState_1, currentState_1.copy(
                partnerName = title,
                messages = messages,
                isLoading = false,
            )))
        }
        // On failure only the loading flag is cleared, so any earlier messages and title stay in
        // place.
        status.onFailure {
            do {
                val currentState_1 = _uiState.value
            } while (!_uiState.compareAndSet(currentState_1, currentState_1.copy(isLoading = false)))
        }
        return Unit
    }

    private suspend fun runCase7(arg: Any?): Any? {
        val message = (first as State<WalletUiState>).value.toastMessage ?: return Unit
        val snackbarHostState = second as SnackbarHostState
        val viewModel = third as WalletViewModel
        snackbarHostState.showSnackbar(message)
        // Unlike case 3, the clear goes through update, which retries against concurrent writes.
        viewModel.uiState.update { it.copy(toastMessage = null) }
        return Unit
    }

    /**
     * isConfirming is only cleared here and never set. The confirm call gets the token through
     * withBearerPrefix, while refreshWallet receives the raw token.
     */
    private suspend fun runCase8(arg: Any?): Any? {
        val token = second as String
        val viewModel = first as WalletViewModel
        val _uiState = viewModel.uiState
        val orderId = third as String
        val status = runCatching {
            viewModel.walletApi.confirmMockOrder(CommonUtils.withBearerPrefix(token), orderId)
        }
        if (status.isSuccess) {
            do {
                val currentState = _uiState.value
            } while (!_uiState.compareAndSet(currentState, currentState.copy(
                isConfirming = false,
                toastMessage = "充值已到账",
            )))
            // The wallet is refreshed only after a successful confirm, once the success toast is
            // in the state.
            viewModel.refreshWallet(token)
        }
        val failure = status.exceptionOrNull()
        if (failure != null) {
            do {
                val currentState_1 = _uiState.value
            } while (!_uiState.compareAndSet(currentState_1, currentState_1.copy(
                isConfirming = false,
                toastMessage = CommonUtils.toUserMessage("充值确认失败，请稍后查看余额", failure),
            )))
        }
        return Unit
    }

    private suspend fun runCase9(arg: Any?): Any? {
        // A disabled callback consumes nothing and returns at once.
        if (!(first as OnBackPressedCallback).isEnabled) {
            return Unit
        }

        var completed = false
        val onBack = second as suspend (Flow<BackEventCompat>) -> Unit
        val instance = third as OnBackInstance
        // consumeAsFlow allows the channel to be collected only once. onCompletion sets the flag
        // when that collection ends, whether it finishes normally, fails or is cancelled.
        onBack(instance.channel.consumeAsFlow().onCompletion { completed = true })
        // Throws IllegalStateException if the handler returned without collecting the progress
        // flow to its end.
        check(completed) { "You must collect the progress flow" }
        return Unit
    }

    /**
     * Every caseIndex outside 0 to 8, including negative values, runs case 9. The arg value is
     * used only by case 0.
     */
    suspend fun invoke(arg: Any?): Any? = when (caseIndex) {
        0 -> runCase0(arg)
        1 -> runCase1(arg)
        2 -> runCase2(arg)
        3 -> runCase3(arg)
        4 -> runCase4(arg)
        5 -> runCase5(arg)
        6 -> runCase6(arg)
        7 -> runCase7(arg)
        8 -> runCase8(arg)
        else -> runCase9(arg)
    }
}
