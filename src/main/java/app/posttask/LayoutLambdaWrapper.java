/*
 * Stores the arguments of one of seven composable calls and replays them through invoke(composer,
 * changedFlags). Each constructor fixes kind, except one that takes it from the caller, and
 * spreads its arguments over modifier, selection, third and fourth. invoke casts the slots back
 * according to kind. Cases 1, 2 and the default call app screens and return Z1.A_2.a. Cases 3 to 6
 * return the result of a Compose foundation function, which also receives the second invoke
 * argument unboxed as an int.
 */
package app.posttask;

import app.ui.screens2.MyTasksScreens;
import app.ui.screens2.MyTasksSelection;

import app.wallet.WalletScreenKt;

import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

import java.util.List;

public final class LayoutLambdaWrapper implements n2.e_2 {

    /**
     * 1 to 6 each have their own case; 0, like any value outside 1 to 6, runs the categoryChipRow
     * default.
     */
    public final int kind;
    /**
     * Holds a Modifier only for kinds 0 and 3 to 6. Kind 2 keeps its callback here and kind 1
     * keeps onStartedChanged here, so read each slot as the case for that kind reads it.
     */
    public final Object modifier;
    public final Object selection;
    public final Object third;
    public final Object fourth;
    public final int changed;
    public final int flags;

    /**
     * Always kind 3: the provider in selection and the dismiss callback in fourth, matching the
     * argument order of ContextMenuUi_androidKt.d.
     */
    public LayoutLambdaWrapper(PopupPositionProvider positionProvider, n2.a_2 onDismissRequest, Modifier content, n2.c_2 popupPositionProvider, int changed, int flags) {
        this.kind = 3;
        this.selection = positionProvider;
        this.fourth = onDismissRequest;
        this.modifier = content;
        this.third = popupPositionProvider;
        this.changed = changed;
        this.flags = flags;
    }

    /**
     * Always kind 2: message, value and value1 land in fourth, selection and third, the order
     * MessageCard receives them in.
     */
    public LayoutLambdaWrapper(String message, String value, String value1, n2.a_2 onCategorySelected, int changed, int flags) {
        this.kind = 2;
        this.fourth = message;
        this.selection = value;
        this.third = value1;
        this.modifier = onCategorySelected;
        this.changed = changed;
        this.flags = flags;
    }

    public LayoutLambdaWrapper(Modifier modifier, Selection selection, n2.c_2 label, n2.e_2 enabled, int changed, int flags) {
        this.kind = 6;
        this.modifier = modifier;
        this.selection = selection;
        this.third = label;
        this.fourth = enabled;
        this.changed = changed;
        this.flags = flags;
    }
    /**
     * Always kind 1; the taskType string is stored in fourth and reaches myTasksRoute as its first
     * argument.
     */
    public LayoutLambdaWrapper(String taskType, MyTasksSelection focusedTextField, n2.a_2 onStartedChanged, n2.c_2 onLocationChanged, int changed, int flags) {
        this.kind = 1;
        this.fourth = taskType;
        this.selection = focusedTextField;
        this.modifier = onStartedChanged;
        this.third = onLocationChanged;
        this.changed = changed;
        this.flags = flags;
    }

    /**
     * Meant for kind 4 or 5. content is stored untyped in third because case 4 casts it to n2.e_2
     * and case 5 casts it to LazyLayoutMeasurePolicy.
     */
    public LayoutLambdaWrapper(n2.a_2 state, Modifier scrollState, LazyLayoutPrefetchState userScrollEnabled, Object content, int changed, int flags, int kind) {
        this.kind = kind;
        this.selection = state;
        this.modifier = scrollState;
        this.fourth = userScrollEnabled;
        this.third = content;
        this.changed = changed;
        this.flags = flags;
    }
    /**
     * Always kind 0, so it always reaches the default case. The list and the selected value are
     * read back as categoryChipRow's first two arguments.
     */
    public LayoutLambdaWrapper(List tabs, String selectedTabValue, n2.c_2 onTabSelected, Modifier modifier, int changed, int flags) {
        this.kind = 0;
        this.selection = tabs;
        this.fourth = selectedTabValue;
        this.third = onTabSelected;
        this.modifier = modifier;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {

        switch (kind) {

            case 1:
                // changed gets its low bit set, so 4 becomes 4 | 1 = 5, before updateChangedFlags;
                // flags is passed as the last argument unmodified.
                MyTasksScreens.myTasksRoute((String) this.fourth, (MyTasksSelection) this.selection, (n2.a_2) this.modifier, (n2.c_2) this.third, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Z1.A_2.a;
            case 2:
                WalletScreenKt.MessageCard((String) this.fourth, (String) this.selection, (String) this.third, (n2.a_2) this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Z1.A_2.a;
            case 3:
                // Here changedFlags must be an Integer, because it is unboxed; changed and flags
                // are forwarded raw.
                return ContextMenuUi_androidKt.d((PopupPositionProvider) this.selection, (n2.a_2) this.fourth, (Modifier) this.modifier, (n2.c_2) this.third, this.changed, this.flags, (Composer) composer, ((Integer)changedFlags).intValue());
            case 4:
                return LazyLayoutKt.b((n2.a_2) this.selection, (Modifier) this.modifier, (LazyLayoutPrefetchState) this.fourth, (n2.e_2) this.third, this.changed, this.flags, (Composer) composer, ((Integer)changedFlags).intValue());
            case 5:
                return LazyLayoutKt.a((n2.a_2) this.selection, (Modifier) this.modifier, (LazyLayoutPrefetchState) this.fourth, (LazyLayoutMeasurePolicy) this.third, this.changed, this.flags, (Composer) composer, ((Integer)changedFlags).intValue());
            case 6:
                return SelectionContainerKt.d((Modifier) this.modifier, (Selection) this.selection, (n2.c_2) this.third, (n2.e_2) this.fourth, this.changed, this.flags, (Composer) composer, ((Integer)changedFlags).intValue());
            default:
                // Also reached by any kind outside 1 to 6, which then has to carry a List in
                // selection.
                HomeScreenKt.categoryChipRow( (List) this.selection, (String) this.fourth, (n2.c_2) this.third, (Modifier) this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Z1.A_2.a;
        }

    }

}
