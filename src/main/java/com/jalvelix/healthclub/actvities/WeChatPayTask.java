/*
 * Starts a WeChat payment from the server's prepay response. It checks that the installed WeChat
 * app's API level is high enough, converts the response into a pay request and validates the
 * request. It records the order number on FundPayActivity and then hands the request to WeChat.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.Toast;

import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.model.WeChatPayResponse;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

class WeChatPayTask extends ActivityAsyncTask<WeChatPayResponse> {
    final FundPayActivity outerActivity;
    /**
     * Client made once per task and used both for the version check and for sending the request.
     */
    IWXAPI wxApi;

    public WeChatPayTask(FundPayActivity act, BaseActivity bActivity, String dialogContent) {
        super(bActivity, dialogContent);
        // The client is created with a null app id.
        this.wxApi = WXAPIFactory.createWXAPI(bActivity, null);
        this.outerActivity = act;
    }

    @Override
    protected void onSuccess(WeChatPayResponse result) {
        // A null response ends the task silently, with no toast.
        if (result != null) {
            // minimum WeChat app API level that supports payment
            boolean isSDKOk = wxApi.getWXAppSupportAPI() >= 570425345;
            if (!isSDKOk) {
                Toast.makeText(getActivity(), "SDK版本过低，无法支持微信支付。", Toast.LENGTH_SHORT).show();
            } else {
                PayReq req = result.convertToWxPayReq();
                boolean requestOk = req.checkArgs();
                // The order number is stored even when the request fails the argument check below,
                // so it always reflects the last response received.
                outerActivity.payOrderId = result.getOut_trade_no();
                if (requestOk) {
                    // Sending only hands the request to WeChat; this task learns nothing of the
                    // payment's outcome.
                    wxApi.sendReq(req);
                } else {
                    Toast.makeText(getActivity(), "支付参数有误。", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
