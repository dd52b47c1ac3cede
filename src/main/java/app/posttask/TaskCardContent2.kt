/*
 * Draws the body of a task card inside a column, in one of three layouts chosen by `variant`.
 * Variant 0 is a compact summary with two badge surfaces, the title, the description and an author
 * row. Variant 1 is a publisher block with a large avatar and a star line. Any other value is a
 * status view built from the task's mapped phase. Variants 0 and 1 need a non-null task, while the
 * status view also renders without one.
 */
package app.posttask

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.ui.screens2.TaskPhase
import app.ui.screens2.flowSteps
import app.ui.screens2.mapTaskToItem
import app.ui.screens2.statusDescription
import app.ui.screens2.statusPill
import com.example.baixiaosheng.R
import com.example.baixiaosheng.data.Task

/**
 * Implements the three-argument function type so an instance can be handed over wherever
 * column-scoped content of that shape is expected; `variant` fixes the layout for the instance's
 * lifetime.
 */
class TaskCardContent2(
    private val task: Task?,
    private val variant: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * The three parameters are not read here; the branch is chosen only from the `variant` and
     * `task` captured at construction.
     */
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        when (variant) {
            0 -> {
                // `!!` throws NullPointerException when the card was built with a null task, so
                // variant 0 needs a task to be present.
                val task = this.task!!
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Both badge surfaces get the same task and the same 13dp rounded shape,
                        // and differ only in the `kind` passed to their content.
                        Surface(
                            shape = RoundedCornerShape(13.dp),
                            color = surfaceColor,
                            content = TaskCardContent3(kind = 0, task = task),
                        )
                        Spacer(Modifier.width(8.dp))
                        // The second badge switches colour on the reward: any reward above zero
                        // picks `highlightColor`, while zero or a negative reward falls back to
                        // the fixed light colour.
                        Surface(
                            shape = RoundedCornerShape(13.dp),
                            content = TaskCardContent3(kind = 1, task = task),
                            color = if (task.reward > 0) highlightColor else Color(0xFFDBEAFE),
                        )
                    }

                    // Title and description are each capped at two lines with an ellipsis, so long
                    // text cannot stretch the card's height.
                    Text(
                        modifier = Modifier.padding(top = 12.dp),
                        text = task.title,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = FontWeight.Bold,
                        color = titleTextColor,
                    )
                    Text(
                        modifier = Modifier.padding(top = 7.dp),
                        text = task.description,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.bodyMedium,
                        color = bodyTextColor,
                    )
                    Row(
                        modifier = Modifier.padding(top = 14.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Picks an avatar drawable from the remainder of `avatar` by 11, so ids
                        // wrap around; for example 14 gives 3 and shows avatar_5. Kotlin's `%`
                        // keeps the sign, so a negative id such as -3 gives -3 and lands on
                        // `default_avatar`.
                        val avatarRes = when (task.author.avatar % 11) {
                            0 -> R.drawable.avatar_1
                            1 -> R.drawable.avatar_2
                            2 -> R.drawable.avatar_3
                            3 -> R.drawable.avatar_5
                            4 -> R.drawable.avatar_6
                            5 -> R.drawable.avatar_7
                            6 -> R.drawable.avatar_8
                            7 -> R.drawable.avatar_9
                            8 -> R.drawable.avatar_11
                            9 -> R.drawable.avatar_15
                            10 -> R.drawable.avatar_4
                            else -> R.drawable.default_avatar
                        }
                        // The image is cropped to fill a 30dp circle, and its description appends
                        // the "头像" (avatar) suffix to the author's name.
                        Image(
                            painter = painterResource(avatarRes),
                            contentDescription = "${task.author.name}头像",
                            modifier = Modifier
                                .size(30.dp)
                                .clip(CircleShape),
                            contentScale = ContentScale.Crop,
                        )
                        Spacer(Modifier.width(8.dp))
                        Text(
                            text = task.author.name,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelMedium,
                            color = bodyTextColor,
                        )
                        // The weighted spacer takes up all free width, which pushes the location
                        // and deadline text to the row's right edge.
                        Spacer(modifier = Modifier.weight(1f))
                        // Location and deadline are joined with a spaced middle dot, so "Library"
                        // and "Friday" become "Library · Friday"; a missing one is left out.
                        val middleText = listOfNotNull(task.location, task.deadline).joinToString(" \u00B7 ").ifBlank { "查看详情" }

                        // One line with an ellipsis keeps a long location or deadline from
                        // wrapping under the author name.
                        Text(
                            text = middleText,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelSmall,
                            color = bodyTextColor,
                        )
                    }
                }
            }

            1 -> {
                // As in variant 0, a null task throws here before anything is drawn.
                val task = this.task!!
                Column(
                    modifier = Modifier.padding(20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The heading comes from a string resource and takes the theme's primary
                    // colour, so it follows the locale and the theme.
                    Text(
                        text = stringResource(R.string.publisher_info),
                        style = MaterialTheme.typography.titleLarge,
                        fontWeight = FontWeight.Bold,
                        color = MaterialTheme.colorScheme.primary,
                    )

                    Spacer(Modifier.height(16.dp))

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // 头像
                        val avatarRes = when (task.author.avatar % 11) {
                            0 -> R.drawable.avatar_1
                            1 -> R.drawable.avatar_2
                            2 -> R.drawable.avatar_3
                            3 -> R.drawable.avatar_5
                            4 -> R.drawable.avatar_6
                            5 -> R.drawable.avatar_7
                            6 -> R.drawable.avatar_8
                            7 -> R.drawable.avatar_9
                            8 -> R.drawable.avatar_11
                            9 -> R.drawable.avatar_15
                            10 -> R.drawable.avatar_4
                            else -> R.drawable.default_avatar
                        }
                        // At 56dp the avatar is clipped to a circle with the default content
                        // scale, unlike the cropped 30dp avatar in variant 0.
                        androidx.compose.foundation.Image(
                            painter = androidx.compose.ui.res.painterResource(avatarRes),
                            contentDescription = "${task.author.name}'s avatar",
                            modifier = Modifier
                                .size(56.dp)
                                .clip(CircleShape),
                        )

                        Spacer(Modifier.width(16.dp))

                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                text = task.author.name,
                                style = MaterialTheme.typography.titleMedium,
                                fontWeight = FontWeight.Bold,
                            )

                            Spacer(Modifier.height(4.dp))

                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The star has a null content description, so accessibility
                                // services skip it and only the text beside it is read.
                                Icon(
                                    imageVector = Icons.Default.Star,
                                    contentDescription = null,
                                    modifier = Modifier.size(16.dp),
                                    tint = Color(0xFFFFB300),
                                )

                                Spacer(Modifier.width(4.dp))

                                // The reputation line is fixed text that does not depend on the
                                // task or the author.
                                Text(
                                    text = "Good reputation",
                                    style = MaterialTheme.typography.bodySmall,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                )
                            }
                        }
                    }
                }
            }

            else -> {
                // This branch accepts a null task; every field below falls back to a default, so
                // it renders without throwing.
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // A null task shows an empty title rather than failing.
                    Text(
                        text = task?.title ?: "",
                        style = MaterialTheme.typography.titleLarge,
                    )
                    // A null task shows a reward of 0. If `reward` is a floating value, `toInt`
                    // truncates toward zero, so 12.9 shows as ¥12.
                    Text(
                        text = "赏金 ¥${if (task != null) task.reward.toInt() else 0}",
                        color = Color(0xFF2563EB),
                    )
                    // The pill, the step flow and the description each take a phase from their own
                    // `mapTaskToItem` call, and each uses `Pending` when there is no task, so all
                    // three stay in agreement.
                    statusPill(if (task != null) task.mapTaskToItem().phase else TaskPhase.Pending)
                    flowSteps(if (task != null) task.mapTaskToItem().phase else TaskPhase.Pending)
                    // The explanatory text uses the same phase as the pill above it, in the
                    // theme's muted variant colour.
                    Text(
                        text = statusDescription(if (task != null) task.mapTaskToItem().phase else TaskPhase.Pending),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}
