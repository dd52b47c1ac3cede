/*
 * Supplies the content of one button as a composable callback, picking the button from `kind`.
 * Kind 0 draws an extended floating action button, and kinds 1, 2 and any other value draw a text
 * button, each with its own content lambda. In every case the click handler is a `DismissAction`
 * built around the shared `state` and a per-kind number. That handler is created once, cached in
 * the composition and reused on later recompositions. Every call returns `A_2.a`, whichever branch
 * ran.
 */
package app.ui.screens;

import app.ui.lambda.DismissAction;

import app.ui.screens2.UpdateLambdas;

import n2.a_2;
import n2.e_2;

import Z1.A_2;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.graphics.Color;

public final class ActionButtonsContent implements e_2 {
    /**
     * Fixed at construction, so one instance always takes the same branch and always reads and
     * writes the same remembered slot.
     */
    public final int kind;
    /**
     * Passed to every `DismissAction` this class creates, so each button kind acts on the same
     * state holder supplied by the caller.
     */
    public final MutableState state;

    public ActionButtonsContent(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                // The body runs unless the low two bits of `flags` equal 2 and the composer allows
                // skipping. When it is skipped, `skipToGroupEnd` keeps the previously emitted
                // button.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Trace start and end are emitted only while a trace is being recorded and
                    // always come as a pair. The fixed key and label identify this group in the
                    // trace.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-647679891, flags, -1, "com.example.baixiaosheng.ui.chatrooms.ChatRoomsScreen.<anonymous> (ChatRoomsScreen.kt:93)");
                    }
                    long containerColor = ChatRoomsScreenKt.primaryColor;
                    long contentColor = Color.Companion.getWhite_0d7_KjU();
                    ComposableLambda text = AuthScreenKt.buttonContent;
                    ComposableLambda icon = AuthScreenKt.buttonContent2;
                    // The first composition finds the `Empty` marker and stores a new handler.
                    // Later recompositions get that same instance back, so the button receives a
                    // stable lambda instead of a fresh object on every pass.
                    Object remembered = composer.rememberedValue();
                    if (remembered == Composer.Companion_2.getEmpty()) {
                        remembered = new DismissAction(state, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    // The container uses the screen's primary color and the content is white. The
                    // two remembered lambdas fill the text and icon slots, and the trailing
                    // integers are the call's changed and default masks.
                    FloatingActionButtonKt.ExtendedFloatingActionButton_ElI5_7k(text, icon, (a_2) remembered, null, false, null, containerColor, contentColor, null, null, composer, 14156214, 824);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping leaves the remembered handler in place for the next time the body
                    // runs.
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1725540155, flags, -1, "com.example.baixiaosheng.ui.me.SettingsScreen.<anonymous> (SettingsScreen.kt:243)");
                    }
                    Object remembered = composer.rememberedValue();
                    if (remembered == Composer.Companion_2.getEmpty()) {
                        // Uses handler number 12. Kinds 2 and default use 9 and 11 with the same
                        // state, so the three text buttons differ only in the handler number and
                        // the content lambda.
                        remembered = new DismissAction(state, 12);
                        composer.updateRememberedValue(remembered);
                    }
                    ButtonKt.TextButton((a_2) remembered, null, false, null, null, null, null, null, null, UpdateLambdas.updateErrorLambda, composer, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(60495611, flags, -1, "com.example.baixiaosheng.ui.me.SettingsScreen.<anonymous>.<anonymous> (SettingsScreen.kt:145)");
                    }
                    Object remembered = composer.rememberedValue();
                    if (remembered == Composer.Companion_2.getEmpty()) {
                        remembered = new DismissAction(state, 9);
                        composer.updateRememberedValue(remembered);
                    }
                    ButtonKt.TextButton((a_2) remembered, null, false, null, null, null, null, null, null, UpdateLambdas.updateNoticeLambda, composer, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            // Any `kind` other than 0, 1 or 2 lands here and draws the text button with the dialog
            // content lambda.
            default: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1422170618, flags, -1, "com.example.baixiaosheng.ui.me.SettingsScreen.<anonymous> (SettingsScreen.kt:195)");
                    }
                    Object remembered = composer.rememberedValue();
                    if (remembered == Composer.Companion_2.getEmpty()) {
                        remembered = new DismissAction(state, 11);
                        composer.updateRememberedValue(remembered);
                    }
                    ButtonKt.TextButton((a_2) remembered, null, false, null, null, null, null, null, null, UpdateLambdas.updateDialogLambda, composer, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
        }
        // Returned after whichever branch ran, including the skipped path.
        return A_2.a;
    }
}
