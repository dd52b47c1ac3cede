package app.navigation;

import core.UnitValue;

import functions.Callback;
import functions.ComposeFunction1;

/**
 * One click handler class shared by several call sites, told apart by index. It always forwards
 * its item to onClick.
 */
public final class ItemClickAction implements Callback {
    public final int index;
    public final ComposeFunction1 onClick;
    public final IntrinsicsHelper item;

    public ItemClickAction(ComposeFunction1 composeFunction1, IntrinsicsHelper intrinsicsHelper, int i) {
        this.index = i;
        this.onClick = composeFunction1;
        this.item = intrinsicsHelper;
    }

    @Override
    public final Object invoke() {
        UnitValue unitvalue = UnitValue.INSTANCE;
        ComposeFunction1 composeFunction1 = this.onClick;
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
