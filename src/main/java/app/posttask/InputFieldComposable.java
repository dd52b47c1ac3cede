/*
 * Replays a call to PostTaskComposables.cleanTextField with the exact arguments captured at
 * construction, so Compose can run that field again on its own.
 */
package app.posttask;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class InputFieldComposable implements kotlin.jvm.functions.Function2 {
    public final int changedFlags;
    public final boolean enabled;
    public final String hint;
    public final String label;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final Modifier modifier;
    public final float width;
    public final String suffix;
    public final String value;
    public final int defaultFlags;

    public InputFieldComposable(String value, kotlin.jvm.functions.Function1 onValueChange, String label, String hint, Modifier modifier, boolean enabled, float width, String suffix, int changedFlags, int defaultFlags) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.label = label;
        this.hint = hint;
        this.modifier = modifier;
        this.enabled = enabled;
        this.width = width;
        this.suffix = suffix;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public final Object invoke(Object obj, Object num) {
        // Only a null check on the second argument; its value is ignored and the saved flags are
        // used instead.
        num.getClass();
        // Setting bit 0 on the saved mask forces the replayed call to run instead of skipping,
        // before Compose's updateChangedFlags adjusts it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        PostTaskComposables.cleanTextField(value, onValueChange, label, hint, modifier, enabled, width, suffix, (Composer) obj, updateChangedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
