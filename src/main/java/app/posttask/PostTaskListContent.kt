/*
 * Lays out the post-task form as a full-size scrolling column inside the scaffold's padding, with
 * 16dp side padding and 14dp gaps between rows. The rows come from a PostTaskListBuilder that is
 * kept across recompositions and rebuilt only when its keys change.
 */
package app.posttask

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class PostTaskListContent(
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
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 18.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            content = remember(showHint, context) {
                // Only showHint and context are keys. The MutableState fields are captured by
                // reference, so typing recomposes the rows without a new builder. Passing
                // different state objects under the same keys would leave the list bound to the
                // old ones.
                PostTaskListBuilder(context, titleState, contentState, rewardState, contactState, amountState, attachmentState, submittingState, errorState, showHint)
            }
        )
    }
}
