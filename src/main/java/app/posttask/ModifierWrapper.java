/*
 * Re-invokes one of two top-bar composables with a stored modifier and content callback. Variant 0
 * selects the home top bar and any other value selects the message top bar. Both paths get flags
 * derived from passthrough and return A_2.a.
 */
package app.posttask;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ui.message.MessageScreenKt;

import n2.a_2;
import n2.e_2;
import Z1.A_2;

public final class ModifierWrapper implements e_2 {
    public final int variant;
    public final a_2 content;
    public final int passthrough;
    public final Modifier modifier;

    public ModifierWrapper(Modifier modifier, a_2 callback, int updateChangedFlags, int value) {
        this.variant = value;
        this.modifier = modifier;
        this.content = callback;
        this.passthrough = updateChangedFlags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Computed once before the switch so both branches receive the same flags. The incoming
        // integer is only unboxed, which throws if it is not a Number, and is otherwise ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.passthrough | 1);
        switch (this.variant) {
            case 0:
                HomeScreenKt.homeTopBar(this.modifier, this.content, composer, updateChangedFlags);
                break;
            default:
                MessageScreenKt.MessageTopBar(this.modifier, this.content, composer, updateChangedFlags);
                break;
        }
        return A_2.a;
    }
}
