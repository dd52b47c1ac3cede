/*
 * Draws one of three labels for a task inside a composition. The options are the category in a
 * fixed color, a badge showing either the reward or a fixed label, or the category in the theme's
 * onPrimary color. Each branch first asks the composer whether it may skip, then brackets its text
 * call with trace start and end events while tracing is on, and returns A_2.a.
 */
package app.posttask;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;

import com.example.baixiaosheng.data.Task;

import n2.e_2;
import Z1.A_2;

public final class TaskCardContent3 implements e_2 {
    // Selects which of the merged composable bodies runs.
    public final int variant;
    public final Task task;

    public TaskCardContent3(Task task, int i) {
        this.variant = i;
        this.task = task;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Casting to Integer means a Number of another type, such as a Long, throws
        // ClassCastException here instead of being converted.
        int intValue = (Integer) obj2;
        switch (this.variant) {
            case 0:
                // Flags whose low two bits are 2 let the composer skip to the group end. Other
                // values, such as 1 or 3, pass true and request the body.
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(21512072, intValue, -1, "com.example.baixiaosheng.ui.home.TaskCard.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:358)");
                    }
                    // A fixed color value, so this chip does not follow the theme's color scheme,
                    // unlike the default branch.
                    long Color = ColorKt.Color(4280110808L);
                    MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                    TextKt.Text__4IGK_g(this.task.getCategory(), PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(10), Dp.constructor_impl(5)), Color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, materialTheme.getTypography(composer, MaterialTheme.$stable).getLabelMedium(), composer, 432, 0, 65528);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return A_2.a;
            case 1:
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(370441471, intValue, -1, "com.example.baixiaosheng.ui.home.TaskCard.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:367)");
                    }
                    // Any reward above zero is formatted, so 5.0 goes through formatReward. Zero
                    // and negative rewards show the fixed label 互助 instead.
                    String str = this.task.getReward() > 0.0d ? HomeScreenKt.formatReward(this.task.getReward()) : "互助";
                    // Uses the same test as the text, so a positive reward always pairs with
                    // summaryColor and any other reward with buttonColor.
                    long j = this.task.getReward() > 0.0d ? HomeScreenKt.summaryColor : HomeScreenKt.buttonColor;
                    MaterialTheme materialTheme2 = MaterialTheme.INSTANCE;
                    FontWeight bold = FontWeight.Companion.getBold();
                    TextKt.Text__4IGK_g(str, PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(10), Dp.constructor_impl(6)), j, 0L, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, materialTheme2.getTypography(composer, MaterialTheme.$stable).getLabelMedium(), composer, 196656, 0, 65496);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return A_2.a;
            // Reached for every variant other than 0 and 1.
            default:
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1799726423, intValue, -1, "com.example.baixiaosheng.ui.home.TaskHeaderCard.<anonymous>.<anonymous>.<anonymous> (TaskDetailScreen.kt:274)");
                    }
                    String category = this.task.getCategory();
                    MaterialTheme materialTheme3 = MaterialTheme.INSTANCE;
                    int i = MaterialTheme.$stable;
                    // Color comes from the theme's onPrimary and the style from labelMedium, both
                    // read with the same stable flag. Padding is 12 dp horizontally and 6 dp
                    // vertically, wider than the other two branches.
                    TextKt.Text__4IGK_g(category, PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(12), Dp.constructor_impl(6)), materialTheme3.getColorScheme(composer, i).getOnPrimary_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, materialTheme3.getTypography(composer, i).getLabelMedium(), composer, 48, 0, 65528);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return A_2.a;
        }
    }
}
