package app.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Both classId branches make the same call, so any id requests payment with the captured value.
 */
public final class WalletCallbackAction implements Function0 {
    public final int classId;
    public final WalletViewModel $callback;
    public final String $orderInfo;

    public WalletCallbackAction(WalletViewModel walletViewModel, String orderInfo, int classId) {
        this.classId = classId;
        this.$callback = walletViewModel;
        this.$orderInfo = orderInfo;
    }

    @Override
    public Object invoke() {
        switch (this.classId) {
            case 0:
                this.$callback.requestPayment(this.$orderInfo);
                break;
            default:
                this.$callback.requestPayment(this.$orderInfo);
                break;
        }
        return Unit.INSTANCE;
    }
}
