package app.posttask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Zero-argument action that passes the stored string to the callback. Every selector value runs
 * the same call, and the callback's result is dropped.
 */
public final class StringCallbackAction implements Function0 {
    public final String argument;
    public final Function1 callback;
    public final int switching_field;

    public StringCallbackAction(int i, String str, Function1 callback) {
        this.switching_field = i;
        this.callback = callback;
        this.argument = str;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                this.callback.invoke(this.argument);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.argument);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.argument);
                return Unit.INSTANCE;
        }
    }
}
