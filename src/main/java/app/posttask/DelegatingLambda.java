package app.posttask;

import app.ui.screens2.LegalScreensKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DelegatingLambda implements kotlin.jvm.functions.Function2 {

    public final String text1;
    public final String text2;
    public final int changed;

    public final int kind;

    /**
     * The argument order is changed, kind, then the two texts.
     */
    public DelegatingLambda(int i, int kind, String text1, String text2) {
        this.kind = kind;
        this.text1 = text1;
        this.text2 = text2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // Kind 0 draws a summary metric and every other value an info row. The second argument is
        // never read, and the low bit forces the restarted call to run.
        switch (this.kind) {
            default:
                LegalScreensKt.InfoRow(text1, text2, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 0:
                HomeScreenKt.SummaryMetric(text1, text2, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
