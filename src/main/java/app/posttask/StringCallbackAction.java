/*
 * Turns a string and a one-argument callback into a no-argument action that passes the string to
 * the callback and returns Unit.
 */
package app.posttask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallbackAction implements Function0 {
    public final String argument;
    public final Function1 callback;
    public final int kind;

    public StringCallbackAction(int kind, String argument, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Every branch does the same thing, so kind does not change the outcome. Any value,
        // including ones above 1, calls callback once with argument.
        switch (this.kind) {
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
