package app.wallet;

import C2.S_2;
import C2.g0_2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.example.baixiaosheng.data.network.ApiClient;
import com.example.baixiaosheng.data.network.WalletApi;

import z2.x;

/**
 * Holds wallet UI state and starts loads on the viewModelScope, which cancels them when the
 * ViewModel is cleared.
 */
public final class WalletViewModel extends ViewModel {
    /**
     * Holds the last orderInfo accepted by requestPayment, or null; updatePaymentMessage replays
     * it.
     */
    public String errorMessage;
    public final WalletApi walletApi = ApiClient.INSTANCE.getWalletApi();
    public final g0_2 uiState = C2.n_2.c(new WalletUiState(2047));
    public final S_2 uiStateA = new S_2(this.uiState);

    public final void requestPayment(String orderInfo) {
        // A null orderInfo, or one that w2.m_2.W rejects, is stored as null.
        this.errorMessage = (orderInfo == null || w2.m_2.W(orderInfo)) ? null : orderInfo;
        if (this.errorMessage == null) {
            // Nothing to load: publish a fresh default state.
            WalletUiState state = new WalletUiState(1791);
            // Replaces the whole state, dropping any earlier message.
            this.uiState.k(null, state);
            return;
        }
        x.v(ViewModelKt.getViewModelScope(this), null, null, new LoadWalletCoroutine(this, orderInfo, null), 3);
    }

    public final void updatePaymentMessage(String resultStatus) {
        // Used for a null or unrecognised status code.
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
        g0_2 stateFlow;
        Object value;
        do {
            stateFlow = this.uiState;
        } while (!stateFlow.i(value = stateFlow.getValue(),
                WalletUiState.copy((WalletUiState) value, 0.0d, 0.0d, 0.0d, null, null, null, false, false, null, message, null, 511)));
        // Replays the stored value: a non-null value reloads, while null publishes a fresh default
        // state over the message just set.
        requestPayment(this.errorMessage);
    }
}
