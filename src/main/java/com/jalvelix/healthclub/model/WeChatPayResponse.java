/*
 * Read from the server's prepay reply and turned into the WeChat SDK's PayReq for payment.
 */
package com.jalvelix.healthclub.model;

import com.google.gson.annotations.SerializedName;
import com.tencent.mm.sdk.modelpay.PayReq;

import lombok.Getter;

/**
 * The server's WeChat prepay order, in WeChat's field names.
 */
@Getter
public class WeChatPayResponse {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    /**
     * package is a Java keyword, so the JSON key "package" is mapped onto packageValue.
     */
    @SerializedName("package")
    private String packageValue;
    private String sign;
    private String out_trade_no;

    /**
     * Copies the seven signed fields into PayReq; out_trade_no has no place in PayReq and stays on
     * this object.
     */
    public PayReq convertToWxPayReq() {
        PayReq req = new PayReq();
        req.appId = appid;
        req.partnerId = partnerid;
        req.prepayId = prepayid;
        req.nonceStr = noncestr;
        req.timeStamp = timestamp;
        req.packageValue = packageValue;
        req.sign = sign;
        return req;
    }
}
