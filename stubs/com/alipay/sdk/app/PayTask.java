// Stand-in for the Alipay SDK's PayTask: a billing stand-in that answers "not paid" (resultStatus 6001).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    // Only a test may set "9000" (paid) here.
    public static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    // The SDK's answer format: resultStatus={..};memo={..};result={..}
    public String pay(String orderInfo, boolean showPayLoading) {
        return "resultStatus={" + resultStatus + "};memo={};result={}";
    }
}
