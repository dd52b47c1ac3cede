/*
 * Zero-argument action that passes its stored item to the onClick function and returns Unit.
 */
package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemClickAction implements Function0 {
    public final int index;
    public final Function1 onClick;
    public final IntrinsicsHelper item;

    public ItemClickAction(Function1 onClick, IntrinsicsHelper item, int index) {
        this.index = index;
        this.onClick = onClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Every branch makes the same call, so the index has no effect; any value, including ones
        // outside 0 to 2, forwards the item exactly once.
        switch (this.index) {
            case 0:
                onClick.invoke(item);
                return Unit.INSTANCE;
            case 1:
                onClick.invoke(item);
                return Unit.INSTANCE;
            case 2:
                onClick.invoke(item);
                return Unit.INSTANCE;
            default:
                onClick.invoke(item);
                return Unit.INSTANCE;
        }
    }
}
