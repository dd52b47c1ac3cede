/*
 * Shows a summary row inside a column: a decorative filled circle in the primary color followed by
 * two metrics, the task count and the highest bounty formatted as a price. The count is taken from
 * whatever list the caller passes, so the caller decides whether it is the full or filtered list.
 */
package app.posttask

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.baixiaosheng.data.Task

@Composable
fun ColumnScope.HomeSummaryCardContent(
    tasks: List<Task>,
    maxBounty: Double
) {
    Row(
        modifier = Modifier.padding(horizontal = 14.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Surface(
            modifier = Modifier.size(46.dp),
            shape = CircleShape,
            color = primaryColor,
            content = {}
        )
        SummaryMetric("待分发", tasks.size.toString())
        SummaryMetric("最高赏金", formatPrice(maxBounty))
    }
}
