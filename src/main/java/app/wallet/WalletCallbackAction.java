package app.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Both classId branches make the same call, so any id reloads the wallet with the captured token.
 */
public final class WalletCallbackAction implements Function0 {
    public final int classId;
    public final WalletViewModel viewModel;
    public final String authToken;

    public WalletCallbackAction(WalletViewModel walletViewModel, String authToken, int classId) {
        this.classId = classId;
        this.viewModel = walletViewModel;
        this.authToken = authToken;
    }

    @Override
    public Object invoke() {
        switch (this.classId) {
            case 0:
                this.viewModel.refreshWallet(this.authToken);
                break;
            default:
                this.viewModel.refreshWallet(this.authToken);
                break;
        }
        return Unit.INSTANCE;
    }
}
