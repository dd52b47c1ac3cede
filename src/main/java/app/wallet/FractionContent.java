/*
 * Calls LinkClick.BalanceCard again with the available amount, frozen amount and withdraw flag
 * that were captured when the restart scope was set up.
 */
package app.wallet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restarts the balance composable with the captured arguments.
public final class FractionContent implements Function2 {
    public final double $availableAmount;
    public final double $frozenAmount;
    public final boolean $withdrawEnabled;
    /**
     * Holds the change flags of the original call; restarts reuse them instead of the flags passed
     * to invoke.
     */
    public final int $$changed;

    public FractionContent(double availableAmount, double frozenAmount, boolean withdrawEnabled, int changed) {
        this.$availableAmount = availableAmount;
        this.$frozenAmount = frozenAmount;
        this.$withdrawEnabled = withdrawEnabled;
        this.$$changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changedArg is only unboxed and then discarded. The flags passed on are the
        // captured ones with bit 1 set, run through updateChangedFlags.
        LinkClick.BalanceCard(this.$availableAmount, this.$frozenAmount, this.$withdrawEnabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
