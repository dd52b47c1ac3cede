/*
 * Draws a chat-room dialog's confirm button. Clicking it passes the current name, description,
 * category and price to `onSubmit`, and `enabled` controls whether it can be pressed. The click
 * handler is a cached `ChatRoomActions`, which reads the four states when clicked, so caching
 * never freezes their values.
 */
package app.ui.screens;

import n2.a_2;
import n2.e_2;
import n2.g_2;

import Z1.A_2;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;

public final class CreateChatRoomButton implements e_2 {
    public final g_2 onSubmit;
    public final boolean enabled;
    public final MutableState nameState;
    public final MutableState descriptionState;
    public final MutableState categoryState;
    public final MutableState priceState;

    public CreateChatRoomButton(g_2 onSubmit, boolean enabled, MutableState nameState, MutableState descriptionState, MutableState categoryState, MutableState priceState) {
        this.onSubmit = onSubmit;
        this.enabled = enabled;
        this.nameState = nameState;
        this.descriptionState = descriptionState;
        this.categoryState = categoryState;
        this.priceState = priceState;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int flags = ((Integer) flagsArg).intValue();
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1641863392, flags, -1, "com.example.baixiaosheng.ui.chatrooms.CreateChatRoomDialog.<anonymous> (ChatRoomsScreen.kt:357)");
            }
            g_2 onSubmit = this.onSubmit;
            // Checks whether the callback is a different object from the previous composition. If
            // it is, the cached handler is replaced so it never calls an outdated `onSubmit`.
            boolean changed = composer.changed(onSubmit);
            Object remembered = composer.rememberedValue();
            // The four state fields are not checked here. That is enough because the handler holds
            // the state objects themselves and reads their values only when clicked.
            if (changed || remembered == Composer.Companion_2.getEmpty()) {
                // The two-callback constructor reorders these into its fields, yet kind 0 still
                // calls `onSubmit` with name, description, category and price, in that order.
                ChatRoomActions actions = new ChatRoomActions(onSubmit, this.nameState, this.descriptionState, this.categoryState, this.priceState);
                composer.updateRememberedValue(actions);
                remembered = actions;
            }
            a_2 onClick = (a_2) remembered;
            ComposableLambda content = AuthScreenKt.buttonContent4;
            // `enabled` is passed straight through and is not part of the remembered value, so
            // toggling it needs no new handler.
            ButtonKt.Button(onClick, null, this.enabled, null, null, null, null, null, null, content, composer, 805306368, 506);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return A_2.a;
    }
}
