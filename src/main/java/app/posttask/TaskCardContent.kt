/*
 * Draws one of two task cards, picked by mode. Mode 0 is the header card: category badge, title,
 * reward line and StatusChip. Any other mode is the details card: description, then optional
 * location, deadline and post-time rows. A non-null overrideText replaces the title in the header
 * card and the description in the details card. Content is an extension on ColumnScope, so it must
 * be called with a ColumnScope receiver, such as inside a Column's lambda.
 */
package app.posttask

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.example.baixiaosheng.R
import com.example.baixiaosheng.data.Task

class TaskCardContent(
    private val overrideText: String?,
    private val task: Task,
    private val mode: Int
) {
    /**
     * Each branch builds its own Column padded 20dp on every side, so both cards get the same
     * inset.
     */
    @Composable
    fun ColumnScope.Content() {
        // Only the value 0 selects the header card; every other value, negative ones included,
        // falls through to the details card.
        when (mode) {
            0 -> {
                Column(
                    modifier = Modifier.padding(20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The badge text uses onPrimary so it contrasts with the Surface's primary
                    // fill.
                    Surface(
                        modifier = Modifier.padding(bottom = 12.dp),
                        color = MaterialTheme.colorScheme.primary,
                        shape = RoundedCornerShape(12.dp)
                    ) {
                        // Drawn inside a rounded primary-coloured Surface that leaves 12dp below
                        // it before the title (source form of TaskCardContent3's header variant).
                        Text(task.category, Modifier.padding(horizontal = 12.dp, vertical = 6.dp), color = MaterialTheme.colorScheme.onPrimary, style = MaterialTheme.typography.labelMedium)
                    }
                    // Only null falls back to task.title, so an empty overrideText gives an empty
                    // title rather than the task's own title.
                    val title = overrideText ?: task.title
                    Text(
                        text = title,
                        style = MaterialTheme.typography.headlineMedium,
                        fontWeight = FontWeight.Bold,
                        color = MaterialTheme.colorScheme.onPrimaryContainer
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Row(
                        modifier = Modifier,
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // The star has no contentDescription, so accessibility services skip it.
                        // Its tint is a fixed colour literal, so it does not follow the theme.
                        Icon(
                            imageVector = Icons.Default.Star,
                            contentDescription = null,
                            modifier = Modifier.size(32.dp),
                            tint = Color(4294947584L)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        // The reward is interpolated as is, with no rounding or currency
                        // formatting. Any value above zero gets a "¥" prefix, while zero or
                        // negative shows the free-help label.
                        val rewardText = if (task.reward > 0) "¥${task.reward}" else "免费互助"
                        // The same reward > 0 test picks the colour: a fixed literal for paid
                        // tasks, and the title's onPrimaryContainer for free ones.
                        val color = if (task.reward > 0) Color(4294929205L) else MaterialTheme.colorScheme.onPrimaryContainer
                        Text(
                            text = rewardText,
                            style = MaterialTheme.typography.headlineSmall,
                            fontWeight = FontWeight.Bold,
                            color = color
                        )
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    // StatusChip receives the raw task.status, so the displayed wording depends
                    // entirely on that composable.
                    StatusChip(status = task.status)
                }
            }

            else -> {
                Column(
                    modifier = Modifier.padding(20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.label_task_details),
                        style = MaterialTheme.typography.titleLarge,
                        fontWeight = FontWeight.Bold,
                        color = MaterialTheme.colorScheme.primary
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // The same null-only fallback as the title: a non-null overrideText hides
                    // task.description entirely.
                    val description = overrideText ?: task.description
                    Text(
                        text = description,
                        style = MaterialTheme.typography.bodyLarge,
                        color = MaterialTheme.colorScheme.onSurface,
                        lineHeight = MaterialTheme.typography.bodyLarge.lineHeight * 1.5
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                    // Each optional row appears only for non-null, non-blank values, and a hidden
                    // row also drops its 12dp spacer, so the gaps do not stack.
                    if (!task.location.isNullOrBlank()) {
                        DetailItem(
                            icon = Icons.Default.Place,
                            label = stringResource(R.string.label_pickup_location),
                            value = task.location ?: ""
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                    }
                    if (!task.deadline.isNullOrBlank()) {
                        DetailItem(
                            icon = Icons.Default.DateRange,
                            label = stringResource(R.string.label_completion_time),
                            value = task.deadline ?: ""
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                    }
                    // The post-time row comes last and, unlike the rows above it, has no trailing
                    // spacer.
                    if (!task.createdAt.isNullOrBlank()) {
                        // Shows "date" + "T" + "time..." as "date time" (first 8 characters of the time)
                        val formatted = try {
                            // The value is split on every "T". Exactly two parts gives the date,
                            // then the first 8 characters of the time, e.g. "hh:mm:ss" from
                            // "hh:mm:ss.sss". No "T" or several give the raw string. A time part
                            // shorter than 8 characters makes substring throw, which the catch
                            // turns into the raw string.
                            val parts = (task.createdAt ?: "").split("T")
                            if (parts.size == 2) "${parts[0]} ${parts[1].substring(0, 8)}" else task.createdAt
                        } catch (_: Exception) {
                            task.createdAt
                        }
                        // formatted is nullable only because its fallback branches return
                        // task.createdAt; the guard above means it is non-blank here.
                        DetailItem(
                            icon = Icons.Default.Info,
                            label = stringResource(R.string.label_post_time),
                            value = formatted ?: ""
                        )
                    }
                }
            }
        }
    }
}
