/*
 * A Compose restart block that calls one of four composable functions again with its captured
 * arguments when the runtime invokes it with a Composer and an Integer. Kind 0 calls
 * LoginScreenKt.showAuthHeader, 1 showAuthFeedbackBanner, 2 ContentLayout.content, and any other
 * value calls CoreTextFieldKt.a with a selection manager. For kinds 0 to 2 the incoming Integer is
 * unboxed and then ignored. In its place they pass the captured changedFlags with bit 1 set, run
 * through updateChangedFlags.
 */
package login;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import functions.Function2;
import layout.ContentLayout;

public final class UpdateScopeBlock implements Function2 {
    public final int kind;
    public final Object argument;
    public final boolean flag;
    public final int changedFlags;

    /**
     * This constructor always gives kind 2, and argument must be a Function2 because invoke casts
     * it to one.
     */
    public UpdateScopeBlock(boolean flag, Function2 argument, int changedFlags) {
        this.kind = 2;
        this.flag = flag;
        this.argument = argument;
        this.changedFlags = changedFlags;
    }

    /**
     * Here the caller picks kind, and argument must match that kind's cast in invoke. That means
     * an AuthEntryMode for 0, a String for 1, a Function2 for 2, and a TextFieldSelectionManager
     * for any other value. A wrong type throws ClassCastException when the block runs.
     */
    public UpdateScopeBlock(int changedFlags, boolean flag, int authMode, Object argument) {
        this.kind = authMode;
        this.argument = argument;
        this.flag = flag;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object paramComposer, Object param2) {
        switch (this.kind) {
            case 0: {
                AuthEntryMode argument = (AuthEntryMode) this.argument;
                Composer paramComposer2 = (Composer) paramComposer;
                ((Integer) param2).intValue();
                LoginScreenKt.showAuthHeader(argument, this.flag, paramComposer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                String argument = (String) this.argument;
                Composer paramComposer2 = (Composer) paramComposer;
                ((Integer) param2).intValue();
                LoginScreenKt.showAuthFeedbackBanner(argument, this.flag, paramComposer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Function2 argument = (Function2) this.argument;
                Composer paramComposer2 = (Composer) paramComposer;
                ((Integer) param2).getClass();
                ContentLayout.content(this.flag, argument, paramComposer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                TextFieldSelectionManager argument = (TextFieldSelectionManager) this.argument;
                Composer paramComposer2 = (Composer) paramComposer;
                int intValue = ((Integer) param2).intValue();
                // Only this branch uses the incoming Integer and returns the callee's result
                // instead of Unit. It passes changedFlags unchanged.
                return CoreTextFieldKt.a(argument, this.flag, this.changedFlags, paramComposer2, intValue);
            }
        }
    }
}
