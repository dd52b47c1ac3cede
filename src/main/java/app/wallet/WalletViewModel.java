/*
 * Keeps the wallet screen state in a StateFlow and loads it with a coroutine. refreshWallet stores
 * the token, then either publishes a login-expired state or launches LoadWalletCoroutine.
 * updatePaymentMessage writes a payment-result message into the current state and then calls
 * refreshWallet with the stored token.
 */
package app.wallet;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.example.baixiaosheng.data.network.ApiClient;
import com.example.baixiaosheng.data.network.WalletApi;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class WalletViewModel extends ViewModel {
    /**
     * Holds the last token accepted by refreshWallet, or null; updatePaymentMessage replays it.
     */
    public String authToken;
    /**
     * Fetched once from the shared ApiClient when the model is built.
     */
    public final WalletApi walletApi = ApiClient.INSTANCE.getWalletApi();
    public final MutableStateFlow<WalletUiState> _uiState = StateFlowKt.MutableStateFlow(new WalletUiState());
    /**
     * Read-only view of _uiState for observers.
     */
    public final StateFlow<WalletUiState> uiState = FlowKt.asStateFlow(this._uiState);

    public final void refreshWallet(String authToken) {
        // A null or blank token is stored as null.
        this.authToken = (authToken == null || kotlin.text.StringsKt.isBlank(authToken)) ? null : authToken;
        if (this.authToken == null) {
            // Nothing to load without a token: publish the login-expired state.
            WalletUiState state = new WalletUiState(0.0d, 0.0d, 0.0d, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), false, false, "登录已过期，请重新登录", null, null);
            this._uiState.setValue(state);
            return;
        }
        // Runs in viewModelScope, so the load is cancelled when the model is cleared; at this
        // point the argument equals the stored token.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadWalletCoroutine(this, authToken, null));
    }

    public final void updatePaymentMessage(String resultStatus) {
        // This default text is kept for a null status or any status not listed below; for example,
        // "6001" selects the cancelled message instead.
        String message = "支付宝支付未完成";
        if (resultStatus != null) {
            switch (resultStatus) {
                case "5000":
                    message = "重复支付请求";
                    break;
                case "6001":
                    message = "已取消支付";
                    break;
                case "6002":
                    message = "网络连接出错，请稍后重试";
                    break;
                case "8000":
                    message = "支付处理中，请稍后查看";
                    break;
                case "9000":
                    message = "支付宝支付成功，余额稍后同步";
                    break;
                default:
                    break;
            }
        }
        MutableStateFlow<WalletUiState> stateFlow;
        WalletUiState value;
        // A compare-and-set loop: each pass rereads the current state and retries if another
        // writer changed it in between, so no concurrent update is lost. The copy keeps every
        // field except the message, which gets the chosen text, and the last field, which is set
        // to null.
        do {
            stateFlow = this._uiState;
        } while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                value.copy(value.getBalance(), value.getFrozenBalance(), value.getTotalBalance(), value.getTransactions(), value.getPaymentOrders(), value.getPaymentAccounts(), value.isLoading(), value.isSubmitting(), value.getErrorMessage(), message, null)));
        // Replays the stored value: a non-null value reloads, while null publishes the
        // login-expired state over the message just set.
        refreshWallet(this.authToken);
    }
}
