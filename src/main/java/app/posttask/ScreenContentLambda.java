/*
 * Stores the arguments of one of four composable calls and replays them through invoke. Each
 * constructor fixes kind and places a boolean in flag and objects in first to fourth, though which
 * argument goes into which slot differs by constructor. invoke casts the slots back for
 * TaskDetailScreen, ticketDetailCard, AmountDialog or the BasicTooltipKt.d default. The default
 * uses the second invoke argument as an Integer; the other cases ignore it.
 */
package app.posttask;

import app.ui.screens2.SupportCenterScreenKt;
import app.wallet.WalletScreenKt;

import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.BasicTooltipState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

import com.example.baixiaosheng.data.Task;
import com.example.baixiaosheng.data.network.SupportTicketDto;

public final class ScreenContentLambda implements n2.e_2 {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * The single boolean each target receives: createdByMe, isAdmin, recurringEnabled or the
     * tooltip flag, depending on kind.
     */
    public final boolean flag;
    public final Object fourth;
    public final int changed;

    public ScreenContentLambda(PopupPositionProvider positionProvider, BasicTooltipState state, z2.v_2 scope, boolean z4, n2.e_2 function2, int i4) {
        this.kind = 3;
        this.first = positionProvider;
        this.second = state;
        this.third = scope;
        this.flag = z4;
        this.fourth = function2;
        this.changed = i4;
    }


    /**
     * onBack is stored in second and message in third. invoke reads them back in the order ticket,
     * message, isAdmin, onReplySubmit, onBack.
     */
    public ScreenContentLambda(SupportTicketDto ticket, String message, boolean isAdmin, n2.c_2 onReplySubmit, n2.a_2 onBack, int changed) {
        this.kind = 1;
        this.first = ticket;
        this.second = onBack;
        this.third = message;
        this.flag = isAdmin;
        this.fourth = onReplySubmit;
        this.changed = changed;
    }

    public ScreenContentLambda(String subject, String amount, boolean recurringEnabled, n2.a_2 onAmountChanged, n2.c_2 onDismiss, int changed) {
        this.kind = 2;
        this.first = subject;
        this.second = onAmountChanged;
        this.third = amount;
        this.flag = recurringEnabled;
        this.fourth = onDismiss;
        this.changed = changed;
    }

    public ScreenContentLambda(Task task, boolean createdByMe, n2.a_2 onSubmitReview, n2.a_2 onHelperPayoutUpdated, Modifier modifier, int changed) {
        this.kind = 0;
        this.first = task;
        this.flag = createdByMe;
        this.second = onSubmitReview;
        this.third = onHelperPayoutUpdated;
        this.fourth = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0:
                // Sets only the low bit of changed, so 0 becomes 1 before updateChangedFlags; this
                // call receives no separate default mask.
                TaskDetailScreenKt.TaskDetailScreen((Task) this.first, this.flag, (n2.a_2) this.second, (n2.a_2) this.third, (Modifier) this.fourth, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Z1.A_2.a;
            case 1:
                SupportCenterScreenKt.ticketDetailCard((SupportTicketDto) this.first, (String) this.third, this.flag, (n2.c_2) this.fourth, (n2.a_2) this.second, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Z1.A_2.a;
            case 2:
                WalletScreenKt.AmountDialog((String) this.first, (String) this.third, this.flag, (n2.a_2) this.second, (n2.c_2) this.fourth, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Z1.A_2.a;
            default:
                // Reached for kind 3. Here changed is forwarded raw and the second argument is
                // unboxed, so it must be an Integer.
                return BasicTooltipKt.d((PopupPositionProvider) first, (BasicTooltipState) second, (z2.v_2) third, flag, (n2.e_2) fourth, changed, (Composer) p0, ((Integer)p1).intValue());
        }
    }
}
