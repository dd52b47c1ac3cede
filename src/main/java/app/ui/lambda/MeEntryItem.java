/*
 * Builds the optional button for a dialog's content slot. When showButton is set it emits a
 * Material Button wired to onClick, whose label comes from a remembered ButtonContentLambda built
 * with the same deleting flag; otherwise it emits nothing.
 */
package app.ui.lambda;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class MeEntryItem implements kotlin.jvm.functions.Function2 {
    public final boolean showButton;
    public final boolean deleting;
    public final kotlin.jvm.functions.Function0 onClick;

    public MeEntryItem(boolean showButton, boolean deleting, kotlin.jvm.functions.Function0 onClick) {
        this.showButton = showButton;
        this.deleting = deleting;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        int $changed = ((Number) changedArg).intValue();
        // Passes whether bits 0 and 1 of $changed differ from 2, plus bit 0 as the force bit; when
        // shouldExecute returns false, skipToGroupEnd keeps what was emitted before.
        if (!$composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1788477612, $changed, -1, "com.example.baixiaosheng.ui.chat.GroupInfoDialog.<anonymous> (ChatScreen.kt:538)");
            }
            if (this.showButton) {
                $composer.startReplaceGroup(1467269941);
                // The button is clickable only while no dissolve is under way.
                ButtonKt.Button(this.onClick, null, !this.deleting, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-1390414281, true, new ButtonContentLambda(this.deleting, 0), $composer, 54), $composer, 805306368, 506);
            } else {
                // The empty branch still opens a group under its own key, so either path leaves
                // exactly one open group for the single endReplaceGroup below to close.
                $composer.startReplaceGroup(1445783190);
            }
            $composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
