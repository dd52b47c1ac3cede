/*
 * Turns an integer selector into one of eleven single-argument callbacks, running each against the
 * receiver stored by FunctionReferenceImpl. The branches send chat-room messages, navigate by a
 * target's route, drive category and group selection on HomeViewModel and PostComposerViewModel,
 * and rewrite ContentEditorViewModel's `_uiState`. Each branch casts both the receiver and the
 * argument to the types it expects, so pairing a selector with the wrong receiver or value fails
 * with ClassCastException.
 */
package app.ui.reply

import app.navigation.NavControllerHolder
import app.navigation.NavTarget
import app.posttask.HomeViewModel
import app.ui.chatroom.ChatRoomViewModel
import app.ui.common.NavOptionsAction
import com.example.baixiaosheng.ui.chatrooms.model.ChatRoomCategory
import kotlin.jvm.internal.FunctionReferenceImpl
import ui.editor.ContentEditorViewModel
import ui.post.PostComposerViewModel
import z2.e0_2

/** Bound function reference; [action] selects the receiver's member that is invoked. */
class ChatActionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val action: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Unit {

    /**
     * Any action outside 0 to 10 falls through to the last branch, which requires a Throwable
     * argument.
     */
    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                val target = value as NavTarget
                val holder = receiver as NavControllerHolder
                // Navigates by the target's string route, with options supplied by a
                // NavOptionsAction built from the same holder.
                holder.navController.navigate(target.route, NavOptionsAction(holder, 5))
            }
            1 -> {
                val text = value as String
                val chatRoomViewModel = receiver as ChatRoomViewModel
                // Trimming comes before the blank check: "  hi " is sent as "hi", and "   " sends
                // nothing.
                val trimmed = text.trim()
                if (!trimmed.isBlank()) {
                    chatRoomViewModel.webSocketClient.sendChatRoomMessage(chatRoomViewModel.chatRoomId, trimmed)
                }
            }
            2 -> {
                val chatRoomCategory = value as ChatRoomCategory
                (receiver as HomeViewModel).filterByCategory(chatRoomCategory)
            }
            3 -> {
                // Casting to Number accepts both Int and Long arguments before the value is
                // narrowed to Int.
                val offset = (value as Number).toInt()
                (receiver as HomeViewModel).selectAdjacentCategory(offset)
            }
            4 -> {
                val group = value as String
                (receiver as PostComposerViewModel).selectGroup(group)
            }
            5 -> {
                val category = value as String
                (receiver as PostComposerViewModel).selectCategory(category)
            }
            6 -> {
                val offset = (value as Number).toInt()
                (receiver as PostComposerViewModel).cycleGroup(offset)
            }
            7 -> {
                val content = value as String
                val uiState = (receiver as ContentEditorViewModel)._uiState
                // copy keeps every other field of the state, and assigning a new value publishes
                // the change to collectors.
                uiState.value = uiState.value.copy(content = content)
            }
            8 -> {
                val tag = value as String
                val uiState = (receiver as ContentEditorViewModel)._uiState
                val tags = uiState.value.tags.toMutableList()
                // Duplicates are not filtered: adding "a" to ["a"] gives ["a", "a"].
                tags.add(tag)
                uiState.value = uiState.value.copy(tags = tags)
            }
            9 -> {
                val tag = value as String
                val uiState = (receiver as ContentEditorViewModel)._uiState
                val current = uiState.value
                // filter removes every equal entry, so removing "a" from ["a", "b", "a"] leaves
                // ["b"]. An absent tag still assigns a new state with equal contents.
                val tags = uiState.value.tags.filter { it != tag }
                uiState.value = current.copy(tags = tags)
            }
            10 -> {
                val path = value as String
                val uiState = (receiver as ContentEditorViewModel)._uiState
                val current = uiState.value
                // Removes every occurrence of the path, by the same rule as tag removal.
                val mediaPaths = uiState.value.mediaPaths.filter { it != path }
                uiState.value = current.copy(mediaPaths = mediaPaths)
            }
            else -> {
                val throwable = value as Throwable
                (receiver as e0_2).j(throwable)
            }
        }
    }
}
