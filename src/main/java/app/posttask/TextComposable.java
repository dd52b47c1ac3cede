/*
 * Replays one of three small text composables with the saved text and flags: kind 0
 * ContactInfoSection, kind 1 StatusChip, any other kind SupportCenterScreenKt.statusPill.
 */
package app.posttask;

import app.ui.screens2.SupportCenterScreenKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class TextComposable implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final int flags;
    /**
     * The only data argument handed to whichever composable kind selects.
     */
    public final String text;

    public TextComposable(String text, int flags, int kind) {
        this.kind = kind;
        this.text = text;
        this.flags = flags;
    }

    public final Object invoke(Object obj, Object msg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) msg).intValue();
                // The incoming mask is ignored; bit 0 is set on the saved flags so the replayed
                // call is not skipped.
                TaskDetailScreenKt.ContactInfoSection(text, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Number) msg).intValue();
                TaskDetailScreenKt.StatusChip(text, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) msg).intValue();
                SupportCenterScreenKt.statusPill(text, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
