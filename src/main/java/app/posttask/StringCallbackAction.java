package app.posttask;

import n2.a_2;
import n2.c_2;
import Z1.A_2;

/**
 * Zero-argument action that passes the stored string to the callback. Every selector value runs
 * the same call, and the callback's result is dropped.
 */
public final class StringCallbackAction implements a_2 {
    public final String argument;
    public final c_2 callback;
    public final int switching_field;

    public StringCallbackAction(int i, String str, c_2 callback) {
        this.switching_field = i;
        this.callback = callback;
        this.argument = str;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                this.callback.invoke(this.argument);
                return A_2.a;
            case 1:
                this.callback.invoke(this.argument);
                return A_2.a;
            default:
                this.callback.invoke(this.argument);
                return A_2.a;
        }
    }
}
