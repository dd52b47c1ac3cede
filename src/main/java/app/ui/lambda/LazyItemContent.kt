/*
 * Renders one row of a lazy list, with the element type and layout chosen by the integer kind
 * given at construction. The list calls invoke with an item index, and the matching branch casts
 * items[index] to the type that kind expects. It then remembers a click action built from
 * onItemClick and that element, and emits the row. Kind and element types must agree: a mismatched
 * or null element throws on the cast during composition. Kinds 0 and 1 show chat room members, 2
 * to 4 hand off to card composables, 5 shows a draft, and every other kind shows a string row with
 * a button.
 */
package app.ui.lambda

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.posttask.StringCallbackAction
import app.posttask.taskCard
import app.ui.components.UserAvatar
import app.ui.rowactions.StringRowButtons
import app.ui.screens.chatRoomCard
import app.ui.screens2.LocalTask
import app.ui.screens2.taskFlowCard
import com.example.baixiaosheng.data.Task
import com.example.baixiaosheng.data.local.db.DraftEntity
import com.example.baixiaosheng.data.network.ChatRoomMemberDto
import com.example.baixiaosheng.ui.chatrooms.model.ChatRoom

// Lazy list item content; `kind` selects which item type and layout is rendered.
class LazyItemContent(
    val kind: Int,
    val items: List<Any?>,
    val onItemClick: (Any) -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * Called once per composed index; composer and changed come with the Function4 signature and
     * are not read in the body.
     */
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ): Unit {
        // Any kind outside 0 to 6, negatives included, falls into the final branch and is drawn as
        // a string row.
        when (kind) {
            0 -> {
                val member = items[index] as ChatRoomMemberDto
                // The action is remembered keyed on the callback and the member, so it is rebuilt
                // only when either one changes across recompositions. The trailing number differs
                // between the compact layout and the row layout.
                val click = remember(onItemClick, member) { MemberClickAction(onItemClick, member,0) }
                Column(
                    modifier = Modifier
                        .width(54.dp)
                        .clickable(onClick = click),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The shown name falls back to username when nickname is null, empty or only
                    // whitespace; for example, a nickname of " " shows the username instead.
                    UserAvatar(member.nickname.takeIf { !it.isNullOrBlank() } ?: member.username, member.avatarUrl, size = 42.dp)
                    Text(
                        member.nickname.takeIf { !it.isNullOrBlank() } ?: member.username,
                        style = MaterialTheme.typography.labelSmall,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        color = ChatPalette.secondaryText,
                    )
                }
            }

            1 -> {
                val member = items[index] as ChatRoomMemberDto
                val click = remember(onItemClick, member) { MemberClickAction(onItemClick, member,1) }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .clickable(onClick = click)
                        .padding(horizontal = 6.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    UserAvatar(
                        member.nickname.takeIf { !it.isNullOrBlank() } ?: member.username,
                        member.avatarUrl,
                        size = 38.dp,
                    )
                    Spacer(Modifier.width(10.dp))
                    // weight(1f) gives the name column the width left after the avatar, the spacer
                    // and the badge, so a long name is cut to one line rather than pushing the
                    // badge out of the row.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            member.nickname.takeIf { !it.isNullOrBlank() } ?: member.username,
                            color = ChatPalette.primaryText,
                            fontWeight = FontWeight.SemiBold,
                            maxLines = 1,
                        )
                        // The second line shows publicId with an @ in front, so a publicId of 42
                        // becomes @42; when publicId is null it shows the username.
                        Text(
                            member.publicId?.let { "@$it" } ?: member.username,
                            style = MaterialTheme.typography.labelSmall,
                            color = ChatPalette.secondaryText,
                            maxLines = 1,
                        )
                    }
                    // The corner radius is far larger than half the badge height, so the badge is
                    // drawn as a pill. Because isOwner is compared with true, a null value counts
                    // as not owner and gets the default badge background.
                    Surface(
                        shape = RoundedCornerShape(999.dp),
                        color = if (member.isOwner == true) Color(0xFFFFF3E8) else ChatPalette.badgeBackground,
                    ) {
                        Text(
                            MemberBadgeText(member),
                            modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                            style = MaterialTheme.typography.labelSmall,
                            color = ChatPalette.primaryText,
                        )
                    }
                }
            }

            2 -> {
                val item = items[index] as ChatRoom
                // Each card branch passes its own fixed number to ActionRunner together with the
                // callback and the element; the card composable receives only the finished action.
                val click = remember(onItemClick, item) { ActionRunner(2, onItemClick, item) }
                chatRoomCard(item, click)
            }

            3 -> {
                val item = items[index] as Task
                val click = remember(onItemClick, item) { ActionRunner(4, onItemClick, item) }
                taskCard(item, click)
            }

            4 -> {
                val item = items[index] as LocalTask
                val click = remember(onItemClick, item) { ActionRunner(6, onItemClick, item) }
                taskFlowCard(item, click)
            }

            5 -> {
                val item = items[index] as DraftEntity
                val click = remember(onItemClick, item) { ActionRunner(8, onItemClick, item) }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = click)
                        .padding(12.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // A blank draft shows a fixed placeholder text instead of an empty line.
                    Text(item.content.takeIf { it.isNotBlank() } ?: "(无内容)")
                    // Tags are joined with commas after a fixed prefix, so tags [a, b] give the
                    // prefix followed by a,b. An empty tag list gives the prefix alone.
                    val tags = item.tags.joinToString(prefix = "标签: " ,separator = ",",)
                    Text(tags)
                }
            }

            6 -> {
                // This branch and the final one use the same layout and differ only in the number
                // passed to StringCallbackAction and in the button label.
                val item = items[index] as String
                // SpaceBetween places the text at the start and the button at the end of the
                // full-width row.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(item)
                    val click = remember(onItemClick, item) { StringCallbackAction(1, item, onItemClick) }
                    TextButton(
                        onClick = click,
                        content = StringRowButtons.primaryLabel
                    )
                }
            }


            else -> {
                // As in the other branches, an element that is not a String throws on this cast.
                val item = items[index] as String
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(item)
                    val click = remember(onItemClick, item) { StringCallbackAction(2, item, onItemClick) }
                    TextButton( onClick = click ,
                        content = StringRowButtons.secondaryLabel)
                }
            }
        }
    }


}
