/*
 * Re-invokes one of eight composable calls for a stored argument, chosen by switching_field, so
 * one callable type serves several restartable composables. Cases 0 to 3 pass the stored object to
 * screen composables with flags derived from passthrough and drop the incoming integer. Cases 4 to
 * 6 and the default hand the stored object, passthrough and the incoming integer to library
 * functions and return what those return.
 */
package app.posttask;

import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.compose.DialogHostKt;
import androidx.navigation.compose.DialogNavigator;

import com.example.baixiaosheng.data.Task;
import com.example.baixiaosheng.data.network.TransactionResponse;

import java.util.List;

import app.ui.screens2.EntryRowData;
import app.ui.screens2.MeScreenComposables;
import app.wallet.WalletScreenKt;

import n2.e_2;
import Z1.A_2;

public final class ComposableAdapter implements e_2 {
    /**
     * Its runtime type must match the case chosen by switching_field, for example a List for 0 or
     * a Task for 1, or the cast throws ClassCastException.
     */
    public final Object obj;
    public final int passthrough;
    /**
     * Values 0 to 6 pick a dedicated case. Any other value, negative ones included, falls to the
     * DialogNavigator branch.
     */
    public final int switching_field;

    public ComposableAdapter(Object obj, int i, int i2) {
        this.switching_field = i2;
        this.obj = obj;
        this.passthrough = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // ORing in 1 sets the lowest changed bit before updateChangedFlags adjusts the
                // flags. For passthrough 6 the input is 7, and for 7 it stays 7.
                HomeScreenKt.homeSummaryCard((List) this.obj, composer, RecomposeScopeImplKt.updateChangedFlags(this.passthrough | 1));
                return A_2.a;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                TaskDetailScreenKt.PublisherInfoSection((Task) this.obj, composer2, RecomposeScopeImplKt.updateChangedFlags(this.passthrough | 1));
                return A_2.a;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                MeScreenComposables.meEntryRow((EntryRowData) this.obj, composer3, RecomposeScopeImplKt.updateChangedFlags(this.passthrough | 1));
                return A_2.a;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                WalletScreenKt.TransactionRow((TransactionResponse) this.obj, composer4, RecomposeScopeImplKt.updateChangedFlags(this.passthrough | 1));
                return A_2.a;
            case 4:
                // Here the incoming integer is forwarded rather than discarded, and the callee's
                // result is returned unchanged.
                return InfiniteTransition.a((InfiniteTransition) this.obj, this.passthrough, (Composer) obj, ((Number) obj2).intValue());
            case 5:
                return CoreTextFieldKt.d((TextFieldSelectionManager) this.obj, this.passthrough, (Composer) obj, ((Number) obj2).intValue());
            case 6:
                return TextLinkScope.l((TextLinkScope) this.obj, this.passthrough, (Composer) obj, ((Number) obj2).intValue());
            default:
                return DialogHostKt.b((DialogNavigator) this.obj, this.passthrough, (Composer) obj, ((Number) obj2).intValue());
        }
    }
}
