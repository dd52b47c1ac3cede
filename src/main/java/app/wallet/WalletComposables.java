/*
 * Holds sixteen shared composable lambdas for the wallet dialogs. Each is created once when the
 * class initializes and is reused by every composition that reads it. DialogButtonContent uses
 * lambdaWithdrawFooter and lambdaAmountCancel as button content, and WithdrawDialogButton uses
 * lambdaAmountFooter. Each instance pairs a fixed integer key with a dispatcher built from one
 * index, and that index selects which body runs.
 */
package app.wallet;

import app.message.detail.ComposableLambdaDispatcher;
import app.ui.screens2.ComposableLambda2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class WalletComposables {
    public static final ComposableLambda lambdaAmountCancel;
    public static final ComposableLambda lambdaAmountConfirm;
    public static final ComposableLambda lambdaAmountError;
    public static final ComposableLambda lambdaAmountFooter;
    public static final ComposableLambda lambdaAmountInput;
    public static final ComposableLambda lambdaAmountTitle;
    public static final ComposableLambda lambdaBalanceRow;
    public static final ComposableLambda lambdaDialogDivider;
    public static final ComposableLambda lambdaFeeRow;
    public static final ComposableLambda lambdaWithdrawCancel;
    public static final ComposableLambda lambdaWithdrawConfirm;
    public static final ComposableLambda lambdaWithdrawError;
    public static final ComposableLambda lambdaWithdrawFooter;
    public static final ComposableLambda lambdaWithdrawHint;
    public static final ComposableLambda lambdaWithdrawInput;
    public static final ComposableLambda lambdaWithdrawTitle;

    static {
        // The false argument makes each lambda untracked; the dispatchers capture only an index,
        // so there are no captured values to watch. Each integer key identifies its lambda to the
        // composition, so changing a key gives that lambda a new identity.
        lambdaAmountTitle = ComposableLambdaKt.composableLambdaInstance(-1317403290, false, new ComposableLambdaDispatcher(13));
        lambdaWithdrawTitle = ComposableLambdaKt.composableLambdaInstance(363065605, false, new ComposableLambdaDispatcher(22));
        lambdaWithdrawHint = ComposableLambdaKt.composableLambdaInstance(305698452, false, new ComposableLambdaDispatcher(23));
        // The two dispatcher classes use overlapping index ranges (13 to 23 and 17 to 21), so an
        // index has meaning only together with its class.
        lambdaAmountInput = ComposableLambdaKt.composableLambdaInstance(-69413692, false, new ComposableLambda2(21));
        lambdaWithdrawInput = ComposableLambdaKt.composableLambdaInstance(693591696, false, new ComposableLambda2(17));
        lambdaAmountConfirm = ComposableLambdaKt.composableLambdaInstance(-1930428917, false, new ComposableLambdaDispatcher(14));
        lambdaAmountCancel = ComposableLambdaKt.composableLambdaInstance(-1388312759, false, new ComposableLambda2(18));
        lambdaWithdrawCancel = ComposableLambdaKt.composableLambdaInstance(262333225, false, new ComposableLambdaDispatcher(15));
        lambdaWithdrawConfirm = ComposableLambdaKt.composableLambdaInstance(-1823814790, false, new ComposableLambdaDispatcher(16));
        lambdaAmountFooter = ComposableLambdaKt.composableLambdaInstance(-1439340008, false, new ComposableLambda2(19));
        lambdaWithdrawFooter = ComposableLambdaKt.composableLambdaInstance(-764179882, false, new ComposableLambda2(20));
        lambdaAmountError = ComposableLambdaKt.composableLambdaInstance(1324154481, false, new ComposableLambdaDispatcher(17));
        lambdaWithdrawError = ComposableLambdaKt.composableLambdaInstance(-1448674816, false, new ComposableLambdaDispatcher(18));
        lambdaBalanceRow = ComposableLambdaKt.composableLambdaInstance(-537625263, false, new ComposableLambdaDispatcher(19));
        lambdaFeeRow = ComposableLambdaKt.composableLambdaInstance(-259502615, false, new ComposableLambdaDispatcher(20));
        lambdaDialogDivider = ComposableLambdaKt.composableLambdaInstance(-75891368, false, new ComposableLambdaDispatcher(21));
    }
}
