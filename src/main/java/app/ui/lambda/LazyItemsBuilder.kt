/*
 * Fills a LazyListScope with one row per element of the captured list, wrapping the caller's
 * itemContent through LazyItemContent inside composableLambdaInstance. The mode only changes the
 * integer selectors given to IndexedKeyLambda, ItemKeyFactory, ListItemAccessor and
 * LazyItemContent, and whether rows get a key at all. Mode 0 also limits the list to 12 rows.
 */
package app.ui.lambda

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.actions.ItemKeyFactory

/**
 * items is read on each invoke, so the row count follows the list's size at that moment.
 */
class LazyItemsBuilder(
    val mode: Int,
    val items: List<Any?>,
    val itemContent: (Any?) -> Any?
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                // With 20 items only the first 12 become rows. The same truncated list is handed
                // to the key, content-type and content helpers, so index i means the same element
                // in every one of them.
                val limitedItems = items.take(12)
                (p1 as LazyListScope).items(
                    count = limitedItems.size,
                    key = IndexedKeyLambda(0, ItemKeyFactory(4), limitedItems),
                    contentType = ListItemAccessor(limitedItems, 0),
                    itemContent = composableLambdaInstance(802480018, true, LazyItemContent(0, limitedItems, itemContent))
                )
            }
            // Modes 1 to 3 are identical apart from the selector numbers, which must stay paired
            // as written because each helper receives its own numbering.
            1 -> {
                (p1 as LazyListScope).items(
                    count = items.size,
                    key = IndexedKeyLambda(1, ItemKeyFactory(3), items),
                    contentType = ListItemAccessor(items, 1),
                    itemContent = composableLambdaInstance(802480018, true, LazyItemContent(1, items, itemContent))
                )
            }
            2 -> {
                (p1 as LazyListScope).items(
                    count = items.size,
                    key = IndexedKeyLambda(3, ItemKeyFactory(6), items),
                    contentType = ListItemAccessor(items, 4),
                    itemContent = composableLambdaInstance(802480018, true, LazyItemContent(2, items, itemContent))
                )
            }
            3 -> {
                (p1 as LazyListScope).items(
                    count = items.size,
                    key = IndexedKeyLambda(5, ItemKeyFactory(12), items),
                    contentType = ListItemAccessor(items, 9),
                    itemContent = composableLambdaInstance(802480018, true, LazyItemContent(4, items, itemContent))
                )
            }
            // A null key makes rows keyed by position, so if items are reordered, per-row
            // remembered state stays with the index rather than the element.
            4 -> {
                (p1 as LazyListScope).items(
                    count = items.size,
                    key = null,
                    contentType = ListItemAccessor(items, 14),
                    itemContent = composableLambdaInstance(802480018, true, LazyItemContent(6, items, itemContent))
                )
            }
            else -> {
                (p1 as LazyListScope).items(
                    count = items.size,
                    key = null,
                    contentType = ListItemAccessor(items, 15),
                    itemContent = composableLambdaInstance(802480018, true, LazyItemContent(7, items, itemContent))
                )
            }
        }
        return Unit
    }
}
