/*
 * Renders four counts with four click handlers as a composable that takes one argument and never
 * reads it. The two constructors differ only in parameter order: one interleaves count and
 * handler, the other takes all counts and then all handlers. That order alone sets kind. invoke
 * branches on kind: 1 forwards all eight values to StatsCard, and 0 lays the counts out itself as
 * four equal clickable cells.
 */
package app.ui.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.example.baixiaosheng.R

// kind 0: the row of stat items inside the stats card; kind 1: a list item showing the whole stats card
class MeCardContent : @Composable (Any) -> Unit {
    private val kind: Int
    private val count1: Int
    private val count2: Int
    private val count3: Int
    private val count4: Int
    private val onClick1: () -> Unit
    private val onClick2: () -> Unit
    private val onClick3: () -> Unit
    private val onClick4: () -> Unit

    /**
     * Kotlin picks this overload when the arguments alternate count, handler. Passing the grouped
     * order instead selects the list-item form.
     */
    constructor(
        count1: Int,
        onClick1: () -> Unit,
        count2: Int,
        onClick2: () -> Unit,
        count3: Int,
        onClick3: () -> Unit,
        count4: Int,
        onClick4: () -> Unit
    ) {
        kind = 0
        this.count1 = count1
        this.onClick1 = onClick1
        this.count2 = count2
        this.onClick2 = onClick2
        this.count3 = count3
        this.onClick3 = onClick3
        this.count4 = count4
        this.onClick4 = onClick4
    }

    /**
     * Both forms store values in the same fields, so count1 and onClick1 always mean the first
     * stat.
     */
    constructor(
        quick1: Int,
        quick2: Int,
        quick3: Int,
        quick4: Int,
        quickClick1: () -> Unit,
        quickClick2: () -> Unit,
        quickClick3: () -> Unit,
        quickClick4: () -> Unit
    ) {
        kind = 1
        count1 = quick1
        count2 = quick2
        count3 = quick3
        count4 = quick4
        onClick1 = quickClick1
        onClick2 = quickClick2
        onClick3 = quickClick3
        onClick4 = quickClick4
    }

    @Composable
    override fun invoke(scope: Any) {
        // Only 1 is tested, so kind 0 takes the Row branch.
        if (kind == 1) {
            StatsCard(
                count1,
                count2,
                count3,
                count4,
                onClick1,
                onClick2,
                onClick3,
                onClick4
            )
        } else {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 18.dp)
            ) {
                // With weight(1f) on all four cells, the width left after padding is split evenly.
                // A 360dp row loses 16dp to horizontal padding, leaving 86dp per cell. clickable
                // follows weight, so the whole cell is the touch target.
                MeStatItem(
                    stringResource(id = R.string.me_stat_total),
                    count1,
                    Modifier.weight(1f).clickable(onClick = onClick1)
                )
                MeStatItem(
                    stringResource(id = R.string.me_stat_processing),
                    count2,
                    Modifier.weight(1f).clickable(onClick = onClick2)
                )
                MeStatItem(
                    stringResource(id = R.string.me_stat_completed),
                    count3,
                    Modifier.weight(1f).clickable(onClick = onClick3)
                )
                MeStatItem(
                    stringResource(id = R.string.me_stat_after_sales),
                    count4,
                    Modifier.weight(1f).clickable(onClick = onClick4)
                )
            }
        }
    }
}
