/*
 * Packs three untyped captured values and a selector into a no-argument action, casting the values
 * back to the types that the chosen branch expects. A wrong type throws ClassCastException at
 * invocation, not at construction. Selectors 0 to 4 run app work: sending a chat message, copying
 * one state into another, showing a snackbar, reporting a chosen user, and binding search results.
 * The higher selectors pass the values on to other functions and return their results.
 */
package app.ui.lambda

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.b
import androidx.compose.foundation.pager.c
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Anchor
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.State
import androidx.compose.runtime.changelist.OperationErrorContext
import androidx.compose.runtime.changelist.a
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.a
import androidx.lifecycle.viewModelScope
import androidx.room.BaseRoomConnectionManager
import app.model.ItemSnapshot
import app.model.ListHolder
import app.model.SearchRequest
import com.example.baixiaosheng.R
import com.example.baixiaosheng.data.network.UserSearchDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MultiActionLambda(
    val target: Any?,
    val extra: Any?,
    val value: Any?,
    val selector: Int
) : () -> Any? {

    /**
     * Argument order differs from the fields. The first argument becomes value, read as the source
     * in selector 1; the second is the target that gets written; the third is the gate flag. The
     * selector is always 1.
     */
    constructor(value: MutableState<*>, target: MutableState<*>, extra: MutableState<*>) : this(target, extra, value, 1)
    /**
     * The primary constructor takes (target, extra, value). Here value comes second and extra
     * third, so callers must follow this order.
     */
    constructor(target: Any?, value: Any?, extra: String?, selector: Int) : this(target, extra, value, selector)

    // Each selector value is a separate action sharing the same three captured values.
    override fun invoke(): Any? {
        return when (selector) {
            0 -> {
                val vm = target as ChatRoomViewModel
                val token = extra as String?
                val responseState = value as MutableState<Boolean>
                token?.let { bearerToken ->
                    // Strip the "Bearer " prefix and ignore blank tokens.
                    val cleaned = bearerToken.removePrefix("Bearer ").trim().takeIf { it.isNotBlank() }
                    cleaned?.let { normalizedToken ->
                        vm.viewModelScope.launch {
                            vm.sendMessage(normalizedToken)
                        }
                    }
                }
                // Set to true whether or not a message was launched, and before the launched
                // sendMessage coroutine finishes.
                responseState.value = true
                Unit
            }
            1 -> {
                val sourceState = value as State<String?>
                val targetState = target as MutableState<String?>
                val gate = extra as MutableState<Boolean>
                // Copies the source's value at call time only; later changes to the source do not
                // reach the target until this runs again.
                targetState.value = sourceState.value
                gate.value = true
                Unit
            }
            2 -> {
                val scope = target as CoroutineScope
                val snackbarHostState = extra as SnackbarHostState
                val context = value as Context
                // launch returns immediately and showSnackbar suspends inside the coroutine, so
                // invoke does not wait for the snackbar to close.
                scope.launch {
                    snackbarHostState.showSnackbar(
                        context.getString(R.string.already_followed),
                        actionLabel = context.getString(R.string.ok)
                    )
                }
                Unit
            }
            3 -> {
                val callback = target as (String?, String?) -> Any?
                val user = value as UserSearchDto
                val name = extra as String?
                val targetUserId = user.publicId?.let { publicId ->
                    publicId.takeIf { it.isNotBlank() } ?: user.userId
                } ?: user.userId
                callback(targetUserId, name)
                Unit
            }
            4 -> {
                val holder = target as ListHolder
                val requestKey = extra as ItemSnapshot
                val request = value as SearchRequest
                // The !! throws NullPointerException when presenter is null; this branch returns
                // bind's result rather than Unit.
                holder.presenter!!.bind(request.params.query, requestKey.items())
            }
            // From here, each branch returns the forwarded call's result. The else branch handles
            // 10 and any other selector, including negatives, and passes value before extra.
            5 -> b(target as State<*>, extra as LazyListState, value as LazyItemScopeImpl)
            6 -> c(target as State<*>, extra as State<*>, value as () -> Any?)
            7 -> BringIntoViewResponderNode.a(target as BringIntoViewResponderNode, extra as LayoutCoordinates, value as () -> Any?)
            8 -> a(target as Anchor, extra as SlotWriter, value as OperationErrorContext)
            9 -> a(target as LifecycleOwner, extra as Lifecycle.State, value as () -> Any?)
            else -> BaseRoomConnectionManager.DriverWrapper.a(target as BaseRoomConnectionManager, value as BaseRoomConnectionManager.DriverWrapper, extra as String)
        }
    }
}
