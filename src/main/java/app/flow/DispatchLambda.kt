/*
 * Implements one two-argument function type whose behaviour is picked by an integer fixed at
 * construction, with a single captured object supplying the data for each case. One case walks a
 * coroutine context during a flow collector check and returns a running element count. Several
 * cases draw small Compose fragments, handing the caller's Composer and changed flags through
 * runComposable. Other cases pass their arguments to library functions, or search a character
 * sequence for delimiters and return a position and a length. Nothing is stored between calls, so
 * the same instance can be invoked repeatedly with fresh arguments.
 */
package app.flow

import android.graphics.RectF
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AndroidParagraph
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt
import app.message.detail.ConversationDetailUiState
import app.ui.screens2.EntryIconTint
import app.ui.screens2.EntryRowData
import app.ui.screens2.TaskFilter
import app.ui.screens2.TicketStatusChip
import app.ui.theme.MessageTextColor
import com.example.baixiaosheng.data.network.SupportTicketDto
import com.example.baixiaosheng.ui.chat.model.Message
import com.example.baixiaosheng.ui.chatrooms.model.ChatRoom
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

// 按 selector 分派的两参数 Lambda：保存一个捕获对象，invoke 根据 selector 执行对应的逻辑。
@Suppress(
    "UNCHECKED_CAST",
    "INVISIBLE_MEMBER",
    "INVISIBLE_REFERENCE",
)
/**
 * The result type depends on the selector: an Int for case 0, Unit for the Compose cases, whatever
 * the library call returns for 8 to 10, and a nullable Pair of index and length for the delimiter
 * cases.
 */
class DispatchLambda(
    private val `$context`: Any?,
    private val selector: Int,
) : (Any?, Any?) -> Any? {
    // Compose 分支的参数是 Composer 和 changed 标志，其余分支见各自的参数类型。
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each arm casts the captured object and both arguments to the types it expects, so a
        // mismatched selector and context fails with ClassCastException. Any selector outside 0 to
        // 11, negatives included, reaches the final list-of-strings arm.
        return when (selector) {
            0 -> {
                // Meant as a fold step over the emitter's context: p1 is the count so far and p2
                // the current element. For example, with count 2 and a matching non-Job element,
                // the result is 3.
                val count = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                // Looks up the element with the same key in the collector's context, or null if
                // the collector has none.
                val e = (`$context` as SafeCollector<*>).collectContext[key]
                if (key !== Job) {
                    // 元素与收集上下文不一致时返回 Int.MIN_VALUE，使计数失效。
                    if (element !== e) Int.MIN_VALUE else count + 1
                } else {
                    // k1 is the collector's Job and k2 starts at the emitting Job; the loop climbs
                    // k2 through parents only while it is a ScopeCoroutine.
                    val k1 = e as Job?
                    var k2: Job? = element as Job

                    // 沿 ScopeCoroutine 链向上查找发射方的父 Job。
                    while (true) {
                        // Reaching a null parent ends the walk; if k1 is also null, the check
                        // below passes.
                        if (k2 == null) {
                            break
                        }

                        // Stops as soon as the collector's Job is found, or at the first Job that
                        // is not a scope wrapper, since only those wrappers are skipped.
                        if (k2 === k1 || k2 !is ScopeCoroutine<*>) {
                            break
                        }

                        val k4 = k2.parent
                        k2 = k4
                    }

                    // If the walk ended anywhere except the collector's Job, the emission came
                    // from another coroutine, and error throws IllegalStateException carrying both
                    // Jobs in its message.
                    if (k2 !== k1) {
                        error(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                k2 + ", expected child of " + k1 +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }

                    // The Job is counted only when the collector has one. With count 2 and a null
                    // k1, the result stays 2.
                    val excluded = k1?.let { count + 1 } ?: count
                    excluded
                }
            }

            1 -> {
                val message = `$context` as Message
                // The message content is capped at 280 dp wide, with 14 dp horizontal and 10 dp
                // vertical padding inside that width.
                runComposable(p1 as Composer, p2 as Int) {
                    Text(
                        text = message.content,
                        modifier = Modifier
                            .widthIn(max = 280.dp)
                            .padding(horizontal = 14.dp, vertical = 10.dp),
                        color = MessageTextColor,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }

            2 -> {
                val room = `$context` as ChatRoom
                runComposable(p1 as Composer, p2 as Int) {
                    Box(contentAlignment = Alignment.Center) {
                        Text(
                            text = room.icon,
                            style = MaterialTheme.typography.titleLarge,
                        )
                    }
                }
            }

            3 -> {
                // The captured content is drawn inside a centered Box, so its size and position
                // come from whatever it emits.
                val content = `$context` as @Composable () -> Unit
                runComposable(p1 as Composer, p2 as Int) {
                    Box(contentAlignment = Alignment.Center) {
                        content()
                    }
                }
            }

            4 -> {
                val entry = `$context` as EntryRowData
                runComposable(p1 as Composer, p2 as Int) {
                    Box(contentAlignment = Alignment.Center) {
                        // The entry title doubles as the icon's content description, and the icon
                        // is fixed at 20 dp.
                        Icon(
                            painter = painterResource(entry.iconRes),
                            contentDescription = entry.title,
                            modifier = Modifier.size(20.dp),
                            tint = EntryIconTint,
                        )
                    }
                }
            }

            5 -> {
                val filter = `$context` as TaskFilter
                runComposable(p1 as Composer, p2 as Int) {
                    Text(text = filter.label)
                }
            }

            6 -> {
                val dto = `$context` as SupportTicketDto
                runComposable(p1 as Composer, p2 as Int) {
                    Row(
                        modifier = Modifier.padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Weight 1 gives the text column all the row width left after the status
                        // chip, so the chip stays at the end and a long subject is cut with an
                        // ellipsis.
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                text = dto.subject,
                                color = Color(0xFF111827),
                                fontWeight = FontWeight.Bold,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.titleSmall,
                            )
                            // The update time is shown under the subject with 4 dp top spacing and
                            // is limited to one line.
                            Text(
                                text = dto.updatedAt,
                                modifier = Modifier.padding(top = 4.dp),
                                color = Color(0xFF6B7280),
                                maxLines = 1,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                        TicketStatusChip(dto.status)
                    }
                }
            }

            7 -> {
                val state = `$context` as State<ConversationDetailUiState>
                runComposable(p1 as Composer, p2 as Int) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // Reading state.value inside composition ties this title to the state, so
                        // it redraws when the state changes. A name that is empty or only
                        // whitespace falls back to a fixed label.
                        val peerName = state.value.peerName
                        Text(
                            text = if (peerName.isBlank()) "\u79c1\u4fe1" else peerName,
                            fontWeight = FontWeight.SemiBold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.titleMedium,
                        )
                        // Picks one of two fixed labels from the connection flag.
                        Text(
                            text = if (state.value.isConnected) "\u5728\u7ebf\u8fde\u63a5" else "\u79bb\u7ebf\u6d88\u606f",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
            }

            // 以下三支交给库内已有的 Lambda 实现。
            8 -> SnapshotStateObserver.a(`$context` as SnapshotStateObserver, p1 as Set<*>, p2 as Snapshot)

            9 -> AndroidParagraph.a(`$context` as TextInclusionStrategy, p1 as RectF, p2 as RectF)

            10 -> SavedStateHandleSaverKt.b(`$context` as Saver<*, *>, p1 as SaverScope, p2 as MutableState<*>)

            11 -> {
                // Searches case-sensitively for the first of the given characters from startIndex.
                // Each match has length 1: with delimiters comma and semicolon, "a;b" from index 0
                // gives 1 to 1, and no match gives null.
                val delimiters = `$context` as CharArray
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                val index = sequence.indexOfAny(delimiters, startIndex, false)
                if (index >= 0) index to 1 else null
            }

            else -> {
                val delimiters = `$context` as List<String>
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                // 找到最先出现的分隔符，返回 (位置, 分隔符)。
                val found: Pair<Int, String>? = if (delimiters.size == 1) {
                    val delimiter = delimiters.single()
                    val index = sequence.indexOf(delimiter, startIndex, false)
                    if (index >= 0) index to delimiter else null
                } else {
                    val indices = startIndex.coerceAtLeast(0)..sequence.length
                    var match: Pair<Int, String>? = null
                    if (sequence is String) {
                        for (index in indices) {
                            // At each index, the first delimiter in list order that matches wins,
                            // even if a longer one also matches. With ["a", "ab"] on "ab", the
                            // result is index 0 with "a".
                            val matching = delimiters.firstOrNull {
                                it.regionMatches(0, sequence, index, it.length, false)
                            }
                            if (matching != null) {
                                match = index to matching
                                break
                            }
                        }
                    } else {
                        for (index in indices) {
                            val matching = delimiters.firstOrNull {
                                it.regionMatches(0, sequence, index, it.length, false)
                            }
                            if (matching != null) {
                                match = index to matching
                                break
                            }
                        }
                    }
                    match
                }
                // Returns the match position and the delimiter length. An empty delimiter matches
                // at once with length 0, and an empty delimiter list yields null.
                found?.let { it.first to it.second.length }
            }
        }
    }
}

// 以显式传入的 Composer 和 changed 标志执行可组合内容。
@Suppress("UNCHECKED_CAST")
private fun runComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}
