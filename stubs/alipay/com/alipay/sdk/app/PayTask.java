// Stand-in for the Alipay SDK's PayTask, which no registry here serves: it opens no payment and
// always answers that the user cancelled (resultStatus 6001), so nothing is ever paid through it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Answers as the SDK does when the user backs out of the payment sheet. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}
