/*
 * Adds one lazy-list row per item. Each row is rendered by ChatItemContent, which receives the
 * whole list, the itemKey string and the caller's callback. Mode 0 gives rows an IndexedKeyLambda
 * key, and any other mode uses position keys.
 */
package app.ui.lambda

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.actions.ItemKeyFactory

class LazyListItemsLambda(
    val items: List<Any?>,
    val itemKey: String,
    val itemContent: (Any?) -> Any?,
    val mode: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                (p1 as LazyListScope).items(
                    count = items.size,
                    key = IndexedKeyLambda(2, ItemKeyFactory(5), items),
                    contentType = ListItemAccessor(items, 2),
                    itemContent = composableLambdaInstance(802480018, true, ChatItemContent(items, itemKey, itemContent, 0))
                )
            }
            else -> {
                (p1 as LazyListScope).items(
                    count = items.size,
                    key = null,
                    contentType = ListItemAccessor(items, 6),
                    itemContent = composableLambdaInstance(802480018, true, ChatItemContent(items, itemKey, itemContent, 1))
                )
            }
        }
        return Unit
    }
}
