// Stand-in for the WeChat SDK's WXAPIFactory: a WeChat that refuses (sign-in denied, nothing shared, payment not made).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;

/**
 * How answers travel: sendReq makes WeChat's answer at once and keeps it pending (WeChat would send it back
 * in an Intent to the app's wxapi activity). handleIntent(intent, handler) hands every pending answer to that
 * handler's onResp, and the API remembers the handler: answers to its later sendReq calls reach it on the main looper.
 * A payment's answer instead starts the app's wxapi.WXPayEntryActivity, whose handleIntent takes it.
 */
public class WXAPIFactory {
    // Billing stand-in: WeChat Pay answers "not paid". Only a test may set BaseResp.ErrCode.ERR_OK here.
    public static int payErrCode = BaseResp.ErrCode.ERR_USER_CANCEL;
    static final List<BaseResp> pending = new ArrayList<BaseResp>();

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            IWXAPIEventHandler handler;

            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public int getWXAppSupportAPI() {
                return 0x22000001; // the level that supports payment
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                this.handler = handler;
                return deliver(handler);
            }

            @Override
            public boolean sendReq(BaseReq req) {
                BaseResp resp;
                if (req instanceof SendAuth.Req) {
                    resp = new SendAuth.Resp();
                    resp.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
                } else if (req instanceof PayReq) {
                    resp = new PayResp();
                    resp.errCode = payErrCode;
                } else {
                    resp = new SendMessageToWX.Resp();
                    resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
                }
                resp.transaction = req.transaction;
                synchronized (pending) {
                    pending.add(resp);
                }
                final IWXAPIEventHandler h = handler;
                if (req instanceof PayReq) {
                    // as WeChat does: a payment's answer goes to the calling app's wxapi.WXPayEntryActivity
                    Intent entry = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity");
                    context.startActivity(entry.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else if (h != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            deliver(h);
                        }
                    });
                }
                return true;
            }
        };
    }

    static boolean deliver(IWXAPIEventHandler handler) {
        List<BaseResp> answers;
        synchronized (pending) {
            answers = new ArrayList<BaseResp>(pending);
            pending.clear();
        }
        for (BaseResp resp : answers) {
            handler.onResp(resp);
        }
        return !answers.isEmpty();
    }
}
