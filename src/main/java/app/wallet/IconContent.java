/*
 * Calls LinkClick.ActionButton again with the captured label, icon, color, modifier, enabled flag
 * and click callback, so the button can be redrawn with its original arguments.
 */
package app.wallet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restarts the action button composable with the captured arguments.
public final class IconContent implements Function2 {
    public final String $label;
    public final ImageVector $icon;
    /**
     * Holds the color packed as a long, passed through unchanged.
     */
    public final long $color;
    public final Modifier $modifier;
    public final boolean $enabled;
    public final Function0 $onClick;
    public final int $$changed;

    public IconContent(String label, ImageVector icon, long color, Modifier modifier, boolean enabled, Function0 onClick, int changed) {
        this.$label = label;
        this.$icon = icon;
        this.$color = color;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The captured flags with bit 1 set, run through updateChangedFlags, replace the incoming
        // ones.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        LinkClick.ActionButton(this.$label, this.$icon, this.$color, this.$modifier, this.$enabled, this.$onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
