/*
 * Bundles many small three-argument callbacks into one class whose behaviour is fixed by an
 * integer kind chosen at construction and two captured values, first and second. invoke sends
 * kinds 0 to 2, and every kind below 0 or above 12, to plain calls that return at once. Kinds 3
 * through 12 go through the composable body, which draws one of ten small UI fragments in Content.
 * Every branch casts first, second and the call arguments back to the types it expects, so a
 * caller must pair each kind with matching values or the first use throws ClassCastException.
 */
package app.screen

import com.example.baixiaosheng.R
import actions.ContextAction
import android.content.Context
import android.text.Spannable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Badge
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.platform.extensions.SpannableExtensions_androidKt
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination
import androidx.navigation.NavType
import androidx.navigation.serialization.RouteBuilder
import androidx.navigation.serialization.RouteSerializerKt
import com.example.baixiaosheng.ui.message.model.Conversation
import common.Palette
import common.StateListContent
import app.posttask.TextCallbackAction
import components.Avatar
import detail.ConversationDetailSlots
import me.LegalSlots
import me.SettingsItem
import me.SettingsSection
import message.MessageColors
import navigation.NavItemClick
import navigation.NavItems
import navigation.NavSelection
import post.LocalMediaList
import post.PostComposerSlots
import ui.post.PostComposerUiState
import ui.post.PostComposerViewModel
import post.TagEditor
import wallet.WalletAction
import wallet.WalletSlots
import app.wallet.WalletViewModel

/**
 * kind, first and second never change after construction, so one instance always takes the same
 * branch; the two captured values get their meaning only from the kind that reads them.
 */
class ScreenContentLambda(private val kind: Int, private val first: Any?, private val second: Any?) : Function3<Any?, Any?, Any?, Any?> {

    // Compose content; its compiled form takes the receiver, the Composer and the changed flags.
    private val body: @Composable (Any?) -> Unit = { receiver -> Content(receiver) }

    /**
     * The three parameters mean different things per kind: a span style and two nullable ints for
     * kind 0, nothing for kinds 1 and 2, receiver, Composer and changed flags for 3 to 12, and an
     * int, a name and a NavType for the fallback.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            // Passes the captured Spannable and four-argument function, followed by the three call
            // arguments, and returns that call's result unchanged.
            0 -> return SpannableExtensions_androidKt.a(first as Spannable, second as Function4<*, *, *, *, *>, p1 as SpanStyle, p2 as Int?, p3 as Int?)
            1 -> {
                (first as I2.g_2).unlock(second)
                return Unit
            }
            2 -> {
                // The order is fixed: j is set for this mutex to continuation.b first, and only
                // then is unlock called with that same value; p1 to p3 are unused.
                val mutex = first as I2.g_2
                val continuation = second as I2.c_2
                I2.g_2.j.set(mutex, continuation.b)
                mutex.unlock(continuation.b)
                return Unit
            }
            in 3..12 -> {
                // One cast serves every composable kind, because all of them share body and
                // Content then picks the branch by kind.
                @Suppress("UNCHECKED_CAST")
                (body as (Any?, Composer, Int) -> Unit).invoke(p1, p2 as Composer, p3 as Int)
                return Unit
            }
            else -> return RouteSerializerKt.a(first as Map<*, *>, second as RouteBuilder<*>, p1 as Int?, p2 as String?, p3 as NavType<*>?)
        }
    }

    /**
     * Only kinds 3 to 12 reach this function through invoke, so the when has no else branch.
     */
    @Composable
    private fun Content(receiver: Any?) {
        when (kind) {
            3 -> {
                val label = first as String
                @Suppress("UNCHECKED_CAST")
                val formContent = second as @Composable ColumnScope.() -> Unit
                // Kind 3 shows a bold title above caller-supplied form content, with 12dp between
                // every child.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    Text(
                        text = label,
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = FontWeight.Bold,
                        color = Palette.titleColor
                    )
                    // formContent runs inside this Column's scope, so its children stack under the
                    // title with the same spacing.
                    formContent()
                }
            }
            4 -> {
                val context = first as Context
                val documentLink = second as String
                // remember keyed on context and documentLink keeps the same ContextAction across
                // recompositions and builds a new one only when either key changes.
                OutlinedButton(
                    onClick = remember(context, documentLink) { ContextAction(4, context, documentLink) },
                    modifier = Modifier.fillMaxWidth(),
                    content = LegalSlots.actionButtonContent
                )
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val onFirstItemClick = first as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val onSecondItemClick = second as () -> Unit
                // The labels are looked up by resource id during composition, so they follow the
                // current configuration.
                val title = stringResource(R.string.settings_section_common)
                // The list is rebuilt on every recomposition, and the callbacks are paired in
                // order: the first item gets onFirstItemClick and the second gets
                // onSecondItemClick.
                SettingsSection(
                    listOf(
                        SettingsItem(R.drawable.ic_nav_messages, stringResource(R.string.settings_item_messages), onFirstItemClick),
                        SettingsItem(R.drawable.ic_support, stringResource(R.string.settings_item_support), onSecondItemClick)
                    ),
                    title
                )
            }
            6 -> {
                val conversation = first as Conversation
                @Suppress("UNCHECKED_CAST")
                val onOpenProfile = second as () -> Unit
                // The row holds a 52dp avatar, then a weighted text column, then an optional
                // unread badge.
                Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Only the avatar responds to taps; the rest of the row has no click handler
                    // here.
                    Avatar(conversation.senderName, conversation.avatarUrl, Modifier.clickable(onClick = onOpenProfile), 52.dp)
                    Spacer(Modifier.width(14.dp))
                    // weight(1f) gives the text column all the width left after the avatar, the
                    // spacer and the badge, so long text is shortened instead of pushing the badge
                    // off screen.
                    Column(Modifier.weight(1f)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The name is weighted inside the inner row, so the timestamp keeps
                            // its full width while the name is cut to one line with an ellipsis.
                            Text(conversation.senderName, modifier = Modifier.weight(1f), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium, color = MessageColors.title, maxLines = 1, overflow = TextOverflow.Ellipsis)
                            Text(conversation.timestamp, style = MaterialTheme.typography.labelSmall, color = MessageColors.subtitle)
                        }
                        Text(conversation.lastMessage, style = MaterialTheme.typography.bodyMedium, color = MessageColors.subtitle, modifier = Modifier.padding(top = 5.dp), maxLines = 1, overflow = TextOverflow.Ellipsis)
                    }
                    // The badge and its spacer appear only for a count above zero; a count of 3
                    // shows "3", and zero or negative counts show nothing.
                    if (conversation.unreadCount > 0) {
                        Spacer(Modifier.width(10.dp))
                        Badge(containerColor = MessageColors.badge, contentColor = Color.White) { Text("${conversation.unreadCount}") }
                    }
                }
            }
            7 -> {
                val onNavigate = first as Function1<*, *>
                val title = second as String
                // The action is remembered on onNavigate and title and is built with kind 3,
                // taking title before the callback.
                IconButton(
                    onClick = remember(onNavigate, title) { TextCallbackAction(3, title, onNavigate) },
                    content = ConversationDetailSlots.actionIcon
                )
            }
            // Kind 8 needs the receiver to be a RowScope, because NavigationBarItem is only
            // callable in that scope.
            8 -> with(receiver as RowScope) {
                val currentDestination = first as NavDestination?
                val nav = second as Function1<*, *>
                // One item is drawn per bottomBar entry, in list order, and each entry is checked
                // separately against the current destination, which may be null.
                NavItems.bottomBar.forEach { screen ->
                    val selected = NavSelection.isSelected(currentDestination, screen)
                    // Selected items use activeColor for icon and label; unselected icons use
                    // inactiveColor at 0.72 alpha, while unselected labels keep it fully opaque.
                    val activeColor = Color(0xFF2563EB)
                    val inactiveColor = Color(0xFF6B7280)
                    NavigationBarItem(
                        selected = selected,
                        onClick = remember(nav, screen) { NavItemClick(nav, screen, 2) },
                        icon = {
                            Icon(
                                screen.icon,
                                contentDescription = null,
                                modifier = Modifier.size(22.dp)
                            )
                        },
                        label = { Text(screen.label) },
                        alwaysShowLabel = true,
                        colors = NavigationBarItemDefaults.colors(
                            selectedIconColor = activeColor,
                            selectedTextColor = activeColor,
                            indicatorColor = Color(0xFFE8F0FF),
                            unselectedIconColor = inactiveColor.copy(alpha = 0.72f),
                            unselectedTextColor = inactiveColor
                        )
                    )
                }
            }
            9 -> {
                val draftsState = first as State<*>
                val nav = second as Function1<*, *>
                // The receiver padding is applied first and the fixed 16dp inset is added inside
                // it.
                val innerPadding = receiver as PaddingValues
                Column(
                    Modifier
                        .padding(innerPadding)
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Reading draftsState.value here subscribes this composable to the state, so a
                    // change between empty and non-empty recomposes and swaps the text for the
                    // list.
                    if ((draftsState.value as List<*>).isEmpty()) {
                        Text("暂无草稿")
                    } else {
                        // The content is remembered on the State object and nav, not on the list
                        // value, so StateListContent receives the State itself and not a copy of
                        // the current list.
                        LazyColumn(
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            content = remember(draftsState, nav) { StateListContent(draftsState, nav, 1) }
                        )
                    }
                }
            }
            10 -> {
                val vm = first as PostComposerViewModel
                val uiState = second as State<*>
                val innerPadding = receiver as PaddingValues
                Column(
                    Modifier
                        .padding(innerPadding)
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // The field is controlled: typing calls vm.updateContent, and the shown text
                    // changes only once uiState holds the new content.
                    OutlinedTextField(
                        value = (uiState.value as PostComposerUiState).content,
                        onValueChange = vm::updateContent,
                        modifier = Modifier.fillMaxWidth(),
                        label = PostComposerSlots.contentLabel,
                        minLines = 4
                    )
                    // Each of the three fields reads uiState.value again, so all of them reflect
                    // the state at composition time; tag changes go through the handlers bound to
                    // vm.
                    TagEditor(
                        (uiState.value as PostComposerUiState).tags,
                        vm::addTag,
                        vm::removeTag
                    )
                    LocalMediaList(
                        (uiState.value as PostComposerUiState).localMediaPaths,
                        vm::removeLocalMedia
                    )
                    // Both buttons have weight 1f, so they split the width left after the 12dp gap
                    // evenly.
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        Button(onClick = vm::saveDraft, modifier = Modifier.weight(1f), content = PostComposerSlots.saveDraftLabel)
                        Button(onClick = vm::deleteDraft, modifier = Modifier.weight(1f), content = PostComposerSlots.deleteDraftLabel)
                    }
                }
            }
            11 -> {
                val viewModel = first as WalletViewModel
                val title = second as String
                // The WalletAction is remembered on viewModel and title and is built with kind 0.
                IconButton(
                    onClick = remember(viewModel, title) { WalletAction(viewModel, title, 0) },
                    content = WalletSlots.actionIcon
                )
            }
            12 -> {
                val icon = first as ImageVector
                val text = second as String
                // Kind 12 emits an icon, a spacer and text with no layout of its own, so their
                // arrangement comes from whatever layout this content is placed in.
                Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp))
                Spacer(Modifier.size(8.dp))
                Text(text, fontWeight = FontWeight.SemiBold)
            }
        }
    }
}
