/*
 * Gives one object that can serve as a color-space transfer function, a composition pause
 * callback, a text inclusion test and a visual transformation. $arity chooses the branch inside
 * invoke and isIncluded.
 */
package app.util;

import androidx.compose.runtime.ShouldPauseCallback;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

// One class behind several single-method interfaces; $arity selects which behaviour applies.
public final class LambdaAdapter implements DoubleFunction, ShouldPauseCallback, TextInclusionStrategy, VisualTransformation {
    public final int $arity;

    public LambdaAdapter(int arity) {
        this.$arity = arity;
    }

    /**
     * Ignores $arity, so every instance transforms text the same way.
     */
    @Override
    public TransformedText filter(AnnotatedString text) {
        return VisualTransformation.Companion.a(text);
    }

    /**
     * Each $arity from 1 through 6 picks one ColorSpaces function, and every other value,
     * including 9 and 10, falls to Rgb.e. For example, arity 3 calls ColorSpaces.c and arity 0
     * calls Rgb.e.
     */
    @Override
    public double invoke(double value) {
        switch (this.$arity) {
            case 1:
                return ColorSpaces.b(value);
            case 2:
                return ColorSpaces.e(value);
            case 3:
                return ColorSpaces.c(value);
            case 4:
                return ColorSpaces.f(value);
            case 5:
                return ColorSpaces.d(value);
            case 6:
                return ColorSpaces.a(value);
            default:
                return Rgb.e(value);
        }
    }

    @Override
    public boolean isIncluded(Rect srcBounds, Rect dstBounds) {
        // Only 9 and 10 have their own branches; any other arity, including 1 to 6, uses
        // Companion.b.
        switch (this.$arity) {
            case 9:
                return TextInclusionStrategy.Companion.c(srcBounds, dstBounds);
            case 10:
                return TextInclusionStrategy.Companion.a(srcBounds, dstBounds);
            default:
                return TextInclusionStrategy.Companion.b(srcBounds, dstBounds);
        }
    }

    /**
     * Also ignores $arity.
     */
    @Override
    public boolean shouldPause() {
        return LayoutNodeSubcompositionsState.a();
    }
}
