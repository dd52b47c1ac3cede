/*
 * Chooses one of 22 pieces of composable UI content by a fixed index and runs it with the
 * arguments of the call. ReplyLambda stores the index and acts as a three-argument function. Each
 * call to invoke picks a branch by that index. For indices 0 through 21, the branch builds a
 * lambda with a row, column or lazy-item receiver using one of three helpers, then calls that
 * lambda with the same receiver, composer and changed values it was given. Any other index casts
 * the three arguments to Applier, SlotWriter and RememberManager and passes them to
 * Operation.TestOperation.a.
 */
package app.ui.screens2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.changelist.Operation
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.wallet.MessageCard
import app.wallet.PrimaryColor
import com.example.baixiaosheng.R

/**
 * The index is set once at construction, so every call on one instance takes the same branch of
 * invoke.
 */
class ReplyLambda(val index: Int) : (Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any? {
        // The when is used as an expression typed Any. This lets branches whose lambdas have
        // different receiver types share one variable before the single call at the end.
        val content: Any = when (index) {
            // Indices 0 to 3, 7, 10 to 16 and 18 to 20 build RowScope content. Most of these hold
            // only a single Text.
            0 -> rowContent {
                Text(text = stringResource(R.string.search_exams))
            }

            1 -> rowContent {
                Text(text = stringResource(R.string.exam_date_schedule))
            }

            2 -> rowContent {
                Text(text = stringResource(R.string.cancel))
            }

            3 -> rowContent {
                Text(text = stringResource(R.string.cancel_apply))
            }

            // Index 4 shows a progress indicator centred in a full-width box, with 32dp of padding
            // on every side.
            4 -> itemContent {
                Box(
                    modifier = Modifier.fillMaxWidth().padding(32.dp),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }

            // Index 5 puts all of its content into emptySupportCard, which is called within
            // LazyItemScope.
            5 -> itemContent {
                emptySupportCard()
            }

            // Index 6 uses a fixed colour literal rather than a colour from the theme, so it does
            // not follow theme changes.
            6 -> itemContent {
                Text(
                    text = stringResource(R.string.recent_activity),
                    color = Color(0xFF111827),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
            }

            7 -> rowContent {
                Text(text = stringResource(R.string.recharge))
            }

            // Only indices 8 and 9 build ColumnScope content.
            8 -> columnContent {
                Text(
                    text = stringResource(R.string.empty_transactions),
                    modifier = Modifier.padding(20.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            9 -> columnContent {
                Row(
                    modifier = Modifier.padding(18.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The 46dp circular surface takes MeScreenSingletons.walletIcon directly as
                    // its content lambda.
                    Surface(
                        modifier = Modifier.size(46.dp),
                        shape = CircleShape,
                        color = Color(0xFFFEF3C7),
                        content = MeScreenSingletons.walletIcon
                    )
                    Spacer(modifier = Modifier.width(14.dp))
                    // weight(1f) works here because the Column sits in the Row's scope. It takes
                    // all of the remaining width, which pushes the ">" text to the row's end.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = stringResource(R.string.balance),
                            color = MeScreenComposables.secondaryTextColor,
                            style = MaterialTheme.typography.labelMedium
                        )
                        // The amount is the literal "¥0", not a resource or a value passed in, so
                        // it never changes.
                        Text(
                            text = "¥0",
                            color = MeScreenComposables.textColor,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleLarge
                        )
                    }
                    Text(
                        text = ">",
                        color = Color(0xFF9CA3AF),
                        style = MaterialTheme.typography.titleMedium
                    )
                }
            }

            // Indices 10 and 11 are the same except for icon size, 24dp against 18dp. Because the
            // text has weight(1f), it is centred in the width left after the icon, not across the
            // whole row.
            10 -> rowContent {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_back),
                    contentDescription = stringResource(R.string.back),
                    modifier = Modifier.size(24.dp)
                )
                Text(
                    text = stringResource(R.string.back),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center
                )
            }

            11 -> rowContent {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_back),
                    contentDescription = stringResource(R.string.back),
                    modifier = Modifier.size(18.dp)
                )
                Text(
                    text = stringResource(R.string.back),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center
                )
            }

            // Indices 12 to 16 use literal strings instead of string resources, so these labels
            // are not looked up by locale. Indices 15 and 16 give the same output.
            12 -> rowContent {
                Text(text = "保存草稿")
            }

            13 -> rowContent {
                Text(text = "删除草稿")
            }

            14 -> rowContent {
                Text(text = "添加")
            }

            15 -> rowContent {
                Text(text = "移除")
            }

            16 -> rowContent {
                Text(text = "移除")
            }

            // Index 17 fills the item with a MessageCard built from two string resources.
            17 -> itemContent {
                MessageCard(
                    title = stringResource(R.string.no_more_content),
                    text = stringResource(R.string.end_list)
                )
            }

            // Indices 2, 18 and 20 give the same output.
            18 -> rowContent {
                Text(text = stringResource(R.string.cancel))
            }

            19 -> rowContent {
                Text(text = stringResource(R.string.apply))
            }

            20 -> rowContent {
                Text(text = stringResource(R.string.cancel))
            }

            // Index 21 is the last indexed branch. Any index from 22 up, or below 0, goes to the
            // else branch.
            21 -> itemContent {
                Text(
                    text = stringResource(R.string.exam_record_not_saved),
                    modifier = Modifier.padding(top = 6.dp),
                    color = PrimaryColor,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
            }

            else -> return Operation.TestOperation.a(
                receiver as Applier<Any?>,
                composer as SlotWriter,
                changed as RememberManager
            )
        }
        // A composable lambda runs as a function of its scope, the composer and the changed flags.
        return (content as (Any?, Any?, Any?) -> Any?)(receiver, composer, changed)
    }

    /**
     * The lambda is returned as is, typed Any. The parameter type only fixes the receiver, so the
     * body can call RowScope members such as weight.
     */
    private fun rowContent(content: @Composable RowScope.() -> Unit): Any = content

    /**
     * Works like rowContent, but fixes a ColumnScope receiver.
     */
    private fun columnContent(content: @Composable ColumnScope.() -> Unit): Any = content

    /**
     * Works like rowContent, but fixes a LazyItemScope receiver for the branches that build list
     * items.
     */
    private fun itemContent(content: @Composable LazyItemScope.() -> Unit): Any = content
}
