/*
 * Implements a one-argument function whose behaviour is fixed by the constructor used, since each
 * public constructor records a kind code and four stored values. Kind 0 places a header and its
 * content inside a PlacementScope for HeaderContentMeasurePolicy and returns Unit. Kinds 1 and 2
 * pass the stored values plus the call argument to external functions and return their result.
 */
package app.navigation

import androidx.compose.foundation.BorderModifierNode
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.ParagraphInfo
import androidx.compose.ui.unit.Constraints
import app.layout.HeaderAlignment
import kotlin.jvm.internal.C_2
import kotlin.jvm.internal.D_2
import kotlin.jvm.internal.Ref

internal class LayoutLambda : (Any?) -> Any? {

    /**
     * The Long slot holds packed Constraints for kind 0, the corner radius for kind 1 and the
     * range for kind 2.
     */
    private constructor(kind: Int, constraints: Long, first: Any?, second: Any?, third: Any?) {
        this.kind = kind
        this.constraints = constraints
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(
        headerPlaceable: Placeable,
        constraints: Long,
        contentPlaceable: Placeable,
        alignment: HeaderAlignment
    ) : this(0, constraints, headerPlaceable, contentPlaceable, alignment)

    constructor(
        borderVector: Rect,
        borderWidth: Ref.ObjectRef<*>,
        cornerRadius: Long,
        finalColor: ColorFilter
    ) : this(1, cornerRadius, borderVector, borderWidth, finalColor)

    constructor(range: Long, array: FloatArray, start: D_2, top: C_2) : this(
        2,
        range,
        array,
        start,
        top
    )

    val kind: Int
    val constraints: Long
    val first: Any?
    val second: Any?
    val third: Any?

    override operator fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = p1 as Placeable.PlacementScope
                val header = first as Placeable
                val content = second as Placeable
                with(scope) { header.placeRelative(0, 0) }
                // Free vertical space below the content: a maxHeight of 800 with a 500 px content
                // gives 300.
                val v = Constraints(constraints).maxHeight - content.height
                // Ordinal 0 puts the content at the top and ordinal 1 centres it in that space, so
                // 300 becomes 150; any other ordinal throws.
                val v2 = when ((third as HeaderAlignment).ordinal) {
                    0 -> 0
                    1 -> v / 2
                    else -> throw NoWhenBranchMatchedException()
                }
                // With a 200 px header, the offset of 150 is raised to 200 before placing.
                val height = header.height
                // The content never starts above the bottom of the header.
                with(scope) { content.placeRelative(0, if (v2 < height) height else v2) }
                Unit
            }

            // The call argument is cast according to the kind, so passing the wrong scope type
            // throws a ClassCastException.
            1 -> BorderModifierNode.e(first as Rect, second as Ref.ObjectRef<*>, constraints, third as ColorFilter, p1 as ContentDrawScope)
            else -> MultiParagraph.a(constraints, first as FloatArray, second as D_2, third as C_2, p1 as ParagraphInfo)
        }
    }


}
