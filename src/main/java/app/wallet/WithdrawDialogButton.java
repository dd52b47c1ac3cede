/*
 * Supplies the confirm button of the withdraw dialog as a composable lambda. Each run either skips
 * or remembers an AmountValidationAction built from the selected account id and label, the error
 * text, the confirm callback and three MutableState holders. It then draws a TextButton that uses
 * this action as its click handler, is disabled while loading and shows lambdaAmountFooter as
 * content.
 */
package app.wallet;

import app.posttask.AmountValidationAction;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WithdrawDialogButton implements Function2 {
    public final String $error;
    public final boolean $isLoading;
    public final Function2 $onConfirm;
    public final String $selectedAccountId;
    public final String $selectedAccountLabel;
    public final MutableState $submitError$delegate;
    public final MutableState $withdrawAmount$delegate;
    public final MutableState $withdrawNote$delegate;

    public WithdrawDialogButton(boolean isLoading, String selectedAccountId, String selectedAccountLabel, String error, Function2 onConfirm, MutableState withdrawAmount, MutableState withdrawNote, MutableState submitError) {
        this.$isLoading = isLoading;
        this.$selectedAccountId = selectedAccountId;
        this.$selectedAccountLabel = selectedAccountLabel;
        this.$error = error;
        this.$onConfirm = onConfirm;
        this.$withdrawAmount$delegate = withdrawAmount;
        this.$withdrawNote$delegate = withdrawNote;
        this.$submitError$delegate = submitError;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Skips when the low two bits of changed equal 2 and the composer allows it, keeping the
        // previous output.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-26165771, changed, -1,
                        "com.example.baixiaosheng.ui.wallet.WithdrawDialog.<anonymous> (WalletScreen.kt:528)");
            }
            // Non-short-circuit | makes all four composer.changed calls run and record their
            // values every time. The three MutableState holders are not compared; they are passed
            // into the action as they are.
            boolean invalid = composer.changed(this.$selectedAccountId) | composer.changed(this.$selectedAccountLabel) | composer.changed(this.$error) | composer.changed(this.$onConfirm);
            Object rememberedValue = composer.rememberedValue();
            // A new action is built on the first composition, when the slot holds Empty, or when
            // any compared value differs; otherwise the stored action is reused.
            if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new AmountValidationAction(this.$selectedAccountId, this.$selectedAccountLabel, this.$error, this.$onConfirm, this.$withdrawAmount$delegate, this.$withdrawNote$delegate, this.$submitError$delegate);
                composer.updateRememberedValue(rememberedValue);
            }
            ButtonKt.TextButton((Function0) rememberedValue, null, !this.$isLoading, null, null, null, null, null, null, WalletComposables.lambdaAmountFooter, composer, 805306368, 506);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
