/*
 * Sends the current text of textState through onSend and then clears the state. Kind 0 always
 * sends; any other kind skips blank text.
 */
package app.ui.lambda;

import androidx.compose.runtime.MutableState;

public final class SendTextAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 onSend;
    public final MutableState textState;

    public SendTextAction(int kind, MutableState textState, kotlin.jvm.functions.Function1 onSend) {
        this.kind = kind;
        this.onSend = onSend;
        this.textState = textState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The value must be read before it is cleared; swapping the two steps would hand
                // onSend an empty string.
                this.onSend.invoke((String) this.textState.getValue());
                this.textState.setValue("");
                return kotlin.Unit.INSTANCE;
            default:
                // Only sends when the text is not blank.
                if (!kotlin.text.StringsKt.isBlank((String) this.textState.getValue())) {
                    this.onSend.invoke((String) this.textState.getValue());
                    this.textState.setValue("");
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
