/*
 * Replays a composable row built from two Strings: HomeScreenKt.SummaryMetric for kind 0, and
 * LegalScreensKt.InfoRow for every other kind.
 */
package app.posttask;

import app.ui.screens2.LegalScreensKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DelegatingLambda implements kotlin.jvm.functions.Function2 {

    public final String label;
    public final String value;
    public final int changed;

    public final int kind;

    /**
     * The argument order is changed, kind, then the label and the value.
     */
    public DelegatingLambda(int changed, int kind, String label, String value) {
        this.kind = kind;
        this.label = label;
        this.value = value;
        this.changed = changed;
    }

    /**
     * Ignores the second argument and sets the low bit of the stored mask before
     * updateChangedFlags, so 2 becomes 2 | 1 = 3. Returns kotlin.Unit.INSTANCE in both cases.
     */
    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.kind) {
            default:
                LegalScreensKt.InfoRow(label, value, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 0:
                HomeScreenKt.SummaryMetric(label, value, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
