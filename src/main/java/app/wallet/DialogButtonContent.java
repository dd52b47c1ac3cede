/*
 * Draws one of two dialog text buttons as a composable lambda, chosen by classId. A classId of 0
 * gives the withdraw dialog button with lambdaWithdrawFooter as content; any other value gives the
 * amount dialog button with lambdaAmountCancel. Both branches pass $onValueChange straight through
 * as the click callback and disable the button while $isLoading is true.
 */
package app.wallet;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogButtonContent implements Function2 {
    /**
     * Selects the branch in invoke; only 0 is tested, so every other id behaves the same way.
     */
    public final int classId;
    public final Function0 $onValueChange;
    public final boolean $isLoading;

    public DialogButtonContent(Function0 onValueChange, boolean isLoading, int classId) {
        this.classId = classId;
        this.$onValueChange = onValueChange;
        this.$isLoading = isLoading;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Both branches use the same skip rule: when the low two bits of changed equal 2
                // and skipping is allowed, the previous output is kept.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(648994355, changed, -1,
                                "com.example.baixiaosheng.ui.wallet.WithdrawDialog.<anonymous> (WalletScreen.kt:544)");
                    }
                    // The callback is not remembered here, so each run passes whatever
                    // $onValueChange instance was captured, with no cache check.
                    ButtonKt.TextButton(this.$onValueChange, null, !this.$isLoading, null, null, null, null, null, null, WalletComposables.lambdaWithdrawFooter, composer, 805306368, 506);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) composerArg;
                int changed2 = (Integer) changedArg;
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-483166298, changed2, -1,
                                "com.example.baixiaosheng.ui.wallet.AmountDialog.<anonymous> (WalletScreen.kt:477)");
                    }
                    ButtonKt.TextButton(this.$onValueChange, null, !this.$isLoading, null, null, null, null, null, null, WalletComposables.lambdaAmountCancel, composer2, 805306368, 506);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
