/*
 * Stand-in for the Alipay SDK's PayTask (a billing service that no registry here serves): no
 * payment goes through. payV2 answers resultStatus 4000 (failed, unpaid) unless a test's own
 * call to setResultStatus says otherwise.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static String resultStatus = "4000";

    public PayTask(Activity activity) {
    }

    /** For tests only. */
    public static void setResultStatus(String status) {
        resultStatus = status;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("memo", "4000".equals(resultStatus) ? "支付未完成" : "");
        return result;
    }
}
