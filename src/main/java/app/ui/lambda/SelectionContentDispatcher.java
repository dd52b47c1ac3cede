/*
 * Re-invokes one of nine composables, chosen by kind, from two captured objects, a boolean and a
 * flags mask. Kinds 0 through 5 re-run app composables with the stored flags plus the force bit
 * and return Z1.A_2.a. Kinds 6, 7 and every other kind pass the stored flags and the incoming
 * changed value to library functions and return their result. Four constructors fill the same
 * fields in different argument orders, so callers must put each value where its kind's case casts
 * it.
 */
package app.ui.lambda;

import app.posttask.PostTaskComposables;
import app.posttask.TaskDetailScreenKt;
import login.LoginScreenKt;
import app.ui.screens2.SupportCenterScreenKt;
import app.wallet.WalletScreenKt;

import androidx.compose.foundation.text.ContextMenu_androidKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.ResolvedTextDirection;

import com.example.baixiaosheng.data.Task;
import com.example.baixiaosheng.data.network.SupportTicketDto;
import com.example.baixiaosheng.ui.chat.model.Message;

public final class SelectionContentDispatcher implements n2.e_2 {
    // Selects which composable invoke() restarts with the captured arguments.
    public final int kind;
    public final Object first;
    /**
     * Every case takes this as its only boolean parameter, but at different positions: second for
     * kinds 0, 2, 4 and 6, first for kinds 3, 5 and the default, and third for kinds 1 and 7.
     */
    public final boolean enabled;
    public final Object second;
    public final int flags;

    public SelectionContentDispatcher(Object first, Z1.e_2 second, boolean enabled, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Adding bit 0 forces the restarted callee to run; stored flags 0 reach it as
                // updateChangedFlags(1).
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ChatScreenKt.MessageBubble((Message) this.first, this.enabled, (n2.a_2) this.second, composer, updateChangedFlags);
                return Z1.A_2.a;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PostTaskComposables.publishHeroCard((String) this.first, (n2.c_2) this.second, this.enabled, composer2, updateChangedFlags2);
                return Z1.A_2.a;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                TaskDetailScreenKt.ActionButtons((Task) this.first, this.enabled, (n2.a_2) this.second, composer3, updateChangedFlags3);
                return Z1.A_2.a;
            case 3:
                Composer composer4 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                LoginScreenKt.showAuthSubmitButton(this.enabled, (String) this.first, (n2.a_2) this.second, composer4, updateChangedFlags4);
                return Z1.A_2.a;
            case 4:
                Composer composer5 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SupportCenterScreenKt.ticketRow((SupportTicketDto) this.first, this.enabled, (n2.a_2) this.second, composer5, updateChangedFlags5);
                return Z1.A_2.a;
            case 5:
                Composer composer6 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // This is the layout the fixed-kind constructor produces: the callback in second
                // and the n2.e_2 function in first.
                WalletScreenKt.WithdrawDialog(this.enabled, (n2.a_2) this.second, (n2.e_2) this.first, composer6, updateChangedFlags6);
                return Z1.A_2.a;
            case 6:
                Composer composer7 = (Composer) composerArg;
                // From here on the changed value is forwarded together with the unmodified flags
                // instead of being dropped.
                int intValue = ((Number) changedArg).intValue();
                int flags2 = this.flags;
                return ContextMenu_androidKt.c((TextFieldSelectionState) this.first, this.enabled, (n2.e_2) this.second, flags2, composer7, intValue);
            case 7:
                Composer composer8 = (Composer) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                int flags3 = this.flags;
                return AndroidSelectionHandles_androidKt.a((Modifier) this.first, (n2.a_2) this.second, this.enabled, flags3, composer8, intValue2);
            // Every kind other than 0 to 7, negative ones included, ends here, reading first as
            // ResolvedTextDirection and second as TextFieldSelectionManager.
            default:
                Composer composer9 = (Composer) composerArg;
                int intValue3 = ((Number) changedArg).intValue();
                int flags4 = this.flags;
                return TextFieldSelectionManagerKt.a(this.enabled, (ResolvedTextDirection) this.first, (TextFieldSelectionManager) this.second, flags4, composer9, intValue3);
        }
    }

    public SelectionContentDispatcher(Object first, boolean enabled, Z1.e_2 second, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.enabled = enabled;
        this.second = second;
        this.flags = flags;
    }

    public SelectionContentDispatcher(boolean enabled, Object first, Object second, int flags, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    /**
     * Fixes kind 5; the argument order differs from the field order, with function2 stored in
     * first and callback in second.
     */
    public SelectionContentDispatcher(boolean enabled, n2.a_2 callback, n2.e_2 function2, int flags) {
        this.kind = 5;
        this.enabled = enabled;
        this.second = callback;
        this.first = function2;
        this.flags = flags;
    }
}
