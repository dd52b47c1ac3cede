/*
 * Supplies the confirm button of the amount dialog as a composable lambda that takes a Composer
 * and change flags. Each run either skips or remembers a click handler built from the captured
 * label, amount text, launcher and two input states. It then draws a TextButton that is disabled
 * while loading, with content remembered from confirmText.
 */
package app.wallet;

import app.posttask.UiSlotContent;

import app.ui.screens.ChatRoomActions;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AmountDialogButton implements Function2 {
    public final MutableState $amountInputForDialog$delegate;
    public final String $amountText;
    public final String $confirmText;
    public final boolean $isLoading;
    public final MutableState $noteInputForDialog$delegate;
    public final String $selectedAccountLabel;
    public final n2.c_2 $showPaymentLauncher$delegate;

    public AmountDialogButton(boolean isLoading, String selectedAccountLabel, String amountText, n2.c_2 showPaymentLauncher, MutableState amountInputForDialog, MutableState noteInputForDialog, String confirmText) {
        this.$isLoading = isLoading;
        this.$selectedAccountLabel = selectedAccountLabel;
        this.$amountText = amountText;
        this.$showPaymentLauncher$delegate = showPaymentLauncher;
        this.$amountInputForDialog$delegate = amountInputForDialog;
        this.$noteInputForDialog$delegate = noteInputForDialog;
        this.$confirmText = confirmText;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The body runs unless the low two bits of changed equal 2 and the composer allows
        // skipping; in that case skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(57263208, changed, -1,
                        "com.example.baixiaosheng.ui.wallet.AmountDialog.<anonymous> (WalletScreen.kt:462)");
            }
            // Bitwise | is used instead of || so that each composer.changed call runs every time
            // and records its value. Only these three values are compared. The two MutableState
            // objects feed the handler, but a new instance of either one alone does not rebuild
            // it.
            boolean invalid = composer.changed(this.$selectedAccountLabel) | composer.changed(this.$amountText) | composer.changed(this.$showPaymentLauncher$delegate);
            Object rememberedValue = composer.rememberedValue();
            // The Empty sentinel marks the first composition, so a handler is always built then;
            // later runs reuse it until a compared value changes.
            if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ChatRoomActions(this.$selectedAccountLabel, this.$amountText, this.$showPaymentLauncher$delegate, this.$amountInputForDialog$delegate, this.$noteInputForDialog$delegate, 2);
                composer.updateRememberedValue(rememberedValue);
            }
            ButtonKt.TextButton((Function0) rememberedValue, null, !this.$isLoading, null, null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(-847883253, true, new UiSlotContent(this.$confirmText, 5), composer, 54), composer, 805306368, 506);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
