// Constraints.value is internal to Compose; its packed value is handed on to the placement lambda.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation

import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.offset
import app.layout.HeaderAlignment

/**
 * Stacks a header slot above a content slot and takes the whole incoming maximum size; the
 * alignment is passed on to the placement step.
 */
internal class HeaderContentMeasurePolicy : MeasurePolicy {

    constructor(alignment: HeaderAlignment) {
        this.alignment = alignment
    }

    /**
     * Chooses where the content sits vertically in the space left below the header; see
     * LayoutLambda kind 0.
     */
    val alignment: HeaderAlignment

    /**
     * All four intrinsic measurements fall back to the MeasurePolicy defaults.
     */
    override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurables: List<IntrinsicMeasurable>, height: Int): Int {
        return super.maxIntrinsicHeight(measurables, height)
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int): Int {
        return super.maxIntrinsicWidth(measurables, height)
    }

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // If either slot is absent, reading it below throws for an uninitialized lateinit.
        lateinit var headerMeasurable: Measurable
        lateinit var contentMeasurable: Measurable
        // Children are matched by identity against LayoutSlot.HEADER and LayoutSlot.CONTENT; a
        // repeated id keeps the last child, and any other id throws.
        for (i: Measurable in measurables) {
            val layoutId: Any? = i.layoutId
            if (layoutId === LayoutSlot.HEADER) {
                headerMeasurable = i
            } else if (layoutId === LayoutSlot.CONTENT) {
                contentMeasurable = i
            } else {
                throw IllegalStateException("Unknown layoutId encountered!")
            }
        }
        val placeable: Placeable = headerMeasurable.measure(constraints)
        // Content gets the constraints reduced by the header height, clamped at zero: a maxHeight
        // of 800 with a 100 px header leaves at most 700.
        val placeable1: Placeable = contentMeasurable.measure(constraints.offset(vertical = -placeable.height))
        // The packed Constraints value travels with both placeables so that the placement step can
        // recompute maxHeight.
        @Suppress("UNCHECKED_CAST")
        return layout(
            constraints.maxWidth,
            constraints.maxHeight,
            placementBlock = LayoutLambda(placeable, constraints.value, placeable1, alignment) as Placeable.PlacementScope.() -> Unit
        )
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurables: List<IntrinsicMeasurable>, height: Int): Int {
        return super.minIntrinsicHeight(measurables, height)
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int): Int {
        return super.minIntrinsicWidth(measurables, height)
    }
}
