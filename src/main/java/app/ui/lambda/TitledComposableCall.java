package app.ui.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda that replays ChatScreenKt.QQGroupTopBar with every argument captured.
 */
public final class TitledComposableCall implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final String label;
    public final int firstCount;
    public final int secondCount;
    public final boolean selected;
    public final kotlin.jvm.functions.Function0 onFirst;
    public final kotlin.jvm.functions.Function0 onSecond;
    public final int flags;

    public TitledComposableCall(String title, String label, int firstCount, int secondCount, boolean selected, kotlin.jvm.functions.Function0 onFirst, kotlin.jvm.functions.Function0 onSecond, int flags) {
        this.title = title;
        this.label = label;
        this.firstCount = firstCount;
        this.secondCount = secondCount;
        this.selected = selected;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The incoming changed value is ignored. The stored flags get bit 0 set so the restarted
        // call runs instead of skipping.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ChatScreenKt.QQGroupTopBar(this.title, this.label, this.firstCount, this.secondCount, this.selected, this.onFirst, this.onSecond, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
