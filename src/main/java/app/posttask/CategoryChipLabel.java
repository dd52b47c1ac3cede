/*
 * Draws one fixed string as medium-weight text inside a composition, taking the composer and a
 * changed-flags integer, and returns A_2.a whether or not the body ran.
 */
package app.posttask;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;

import n2.e_2;
import Z1.A_2;

public final class CategoryChipLabel implements e_2 {
    /**
     * Set once in the constructor and passed as the text on every run.
     */
    public final String text;

    public CategoryChipLabel(String str) {
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // If the low two bits of the flags equal 2 (for example 2 or 6), the first argument is
        // false and the composer may skip to the group end. Other values, such as 3, pass true and
        // request the body.
        if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(943266331, intValue, -1, "com.example.baixiaosheng.ui.home.CategoryChipRow.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:293)");
            }
            TextKt.Text__4IGK_g(this.text, null, 0L, 0L, null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return A_2.a;
    }
}
