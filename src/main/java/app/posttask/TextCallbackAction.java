/*
 * Zero-argument action that passes its stored text to a callback: kind 0 trims surrounding
 * whitespace first, and every other kind, 1 to 3 included, passes the text unchanged.
 */
package app.posttask;

import kotlin.Unit;

import kotlin.text.StringsKt;

public final class TextCallbackAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;
    public final String text;

    public TextCallbackAction(int kind, String text, kotlin.jvm.functions.Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // trim returns a CharSequence, so toString turns it back into a String; for
                // example "  42 " reaches the callback as "42".
                String trimmed = StringsKt.trim(text).toString();
                callback.invoke(trimmed);
                return unit;
            case 1:
                callback.invoke(text);
                return unit;
            case 2:
                callback.invoke(text);
                return unit;
            case 3:
                callback.invoke(text);
                return unit;
            default:
                callback.invoke(text);
                return unit;
        }
    }
}
