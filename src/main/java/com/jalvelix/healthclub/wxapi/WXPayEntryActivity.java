package com.jalvelix.healthclub.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.jalvelix.healthclub.event.OffsetValue;
import com.jalvelix.healthclub.util.BusProvider;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * The screen through which WeChat hands a payment's answer back: the answer's errCode goes on the bus
 * as an OffsetValue (FundPayActivity asks for the order's status on 0), then the screen closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof PayResp) {
            BusProvider.getBus().post(new OffsetValue(resp.errCode));
        }
    }
}
