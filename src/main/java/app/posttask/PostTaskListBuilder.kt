/*
 * Fills the post-task form's lazy list with four rows in a fixed order: title; content with
 * reward; contact; then amount with attachment, submitting and error state. Each row helper gets
 * only its slice of the shared MutableState objects. An instance is used directly as the
 * LazyColumn content lambda.
 */
package app.posttask

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

internal class PostTaskListBuilder(
    private val context: Context,
    private val titleState: MutableState<String>,
    private val contentState: MutableState<String>,
    private val rewardState: MutableState<String>,
    private val contactState: MutableState<String>,
    private val amountState: MutableState<String>,
    private val attachmentState: MutableState<String>,
    private val submittingState: MutableState<Boolean>,
    private val errorState: MutableState<String>,
    private val showHint: Boolean
) : (LazyListScope) -> Unit {
    override operator fun invoke(scope: LazyListScope) {
        scope.item {
            // showHint takes ButtonContent's loading slot, so while it is true the title field
            // shows the error look even when filled.
            ButtonContent(0, showHint, titleState).invoke(this)
        }
        scope.item {
            DualStateContent(contentState, rewardState, 1).invoke(this)
        }
        scope.item {
            ComposableLambdaAdapter(contactState, 2).invoke(this)
        }
        scope.item {
            ContextStateContent(context, amountState, attachmentState, submittingState, errorState, 0).invoke(this)
        }
    }
}
