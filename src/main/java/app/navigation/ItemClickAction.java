package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One click handler class shared by several call sites, told apart by index. It always forwards
 * its item to onClick.
 */
public final class ItemClickAction implements Function0 {
    public final int index;
    public final Function1 onClick;
    public final IntrinsicsHelper item;

    public ItemClickAction(Function1 composeFunction1, IntrinsicsHelper intrinsicsHelper, int i) {
        this.index = i;
        this.onClick = composeFunction1;
        this.item = intrinsicsHelper;
    }

    @Override
    public final Object invoke() {
        Unit unitvalue = Unit.INSTANCE;
        Function1 composeFunction1 = this.onClick;
        IntrinsicsHelper intrinsicsHelper = this.item;
        // All branches behave the same, so any index, even one outside 0 to 2, invokes onClick
        // with the item and returns Unit.
        switch (this.index) {
            case 0:
                composeFunction1.invoke(intrinsicsHelper);
                return unitvalue;
            case 1:
                composeFunction1.invoke(intrinsicsHelper);
                return unitvalue;
            case 2:
                composeFunction1.invoke(intrinsicsHelper);
                return unitvalue;
            default:
                composeFunction1.invoke(intrinsicsHelper);
                return unitvalue;
        }
    }
}
