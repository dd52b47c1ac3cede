/*
 * Re-runs ChatScreenKt.GroupAvatar with the captured text, float and modifier, passing the stored
 * flags with bit 0 set so the restarted call is forced to execute. The changed value given to
 * invoke is only cast and otherwise ignored.
 */
package app.ui.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class TextWithModifierContent implements n2.e_2 {
    public final String text;
    public final float weight;
    public final Modifier modifier;
    public final int flags;

    public TextWithModifierContent(String text, float weight, Modifier modifier, int flags) {
        this.text = text;
        this.weight = weight;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ChatScreenKt.GroupAvatar(this.text, this.weight, this.modifier, composer, updateChangedFlags);
        return Z1.A_2.a;
    }
}
