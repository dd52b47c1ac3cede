/*
 * Calls a message input composable again with saved arguments when Compose restarts it: kind 0
 * calls ChatScreenKt.MessageInput, any other kind calls
 * ConversationDetailComponents.DirectMessageInput.
 */
package app.ui.lambda;

import app.message.detail.ConversationDetailComponents;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class RecomposeAction implements Function2 {

    public final int kind;

    public final boolean enabled;

    public final Function1 onSendMessage;

    public final int flags;

    public RecomposeAction(boolean enabled, Function1 onSendMessage, int flags, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.onSendMessage = onSendMessage;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                // The second argument is cast to Integer, so a boxed Long here fails with
                // ClassCastException.
                int changed = ((Integer) p2).intValue();
                // The incoming changed value is not forwarded; the saved flags are ORed with 1 and
                // passed through updateChangedFlags, so saved flags 6 go in as 7.
                ChatScreenKt.MessageInput(enabled, onSendMessage, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 0x1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                ConversationDetailComponents.DirectMessageInput(enabled, onSendMessage, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 0x1));
                return Unit.INSTANCE;
            }
        }
    }
}
