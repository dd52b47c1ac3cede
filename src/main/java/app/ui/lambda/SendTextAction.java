package app.ui.lambda;

import androidx.compose.runtime.MutableState;

public final class SendTextAction implements n2.a_2 {
    public final int kind;
    public final n2.c_2 onSend;
    public final MutableState textState;

    public SendTextAction(int kind, MutableState textState, n2.c_2 onSend) {
        this.kind = kind;
        this.onSend = onSend;
        this.textState = textState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Sends the field text as is, even when empty, then clears it. The value is read
            // before setValue("") so onSend gets the typed text.
            case 0:
                this.onSend.invoke((String) this.textState.getValue());
                this.textState.setValue("");
                return Z1.A_2.a;
            default:
                // Only sends when the text is not blank.
                if (!w2.m_2.W((String) this.textState.getValue())) {
                    this.onSend.invoke((String) this.textState.getValue());
                    this.textState.setValue("");
                }
                return Z1.A_2.a;
        }
    }
}
