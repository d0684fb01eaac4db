/*
 * Shows the download QR code layout with a dark status bar. share() sends DOWNLOAD_URL to WeChat
 * as a web page, with the app name as title, a fixed caption and the QR drawable as its image.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.util.WeChatShare;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

/**
 * The app's download QR code; share sends the download page to a WeChat chat.
 */
public class QrCodeActivity extends BaseActivity {
    /**
     * The page that the shared message points to.
     */
    static final String DOWNLOAD_URL = "http://api.fitness.example/v1/user/download";

    public static void start(Context context) {
        context.startActivity(new Intent(context, QrCodeActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableHomeAsUp();
        setStatusBarColor(R.color.primary_dark);
        ButterKnife.inject(this);
    }

    public void share() {
        // WXSceneSession sends the page to a single chat. The bitmap is decoded from resources
        // again on each share.
        WeChatShare.sendWebpage(this, DOWNLOAD_URL, getString(R.string.app_name), "扫码下载，一起锻炼",
                BitmapFactory.decodeResource(getResources(), R.drawable.img_qr_code), SendMessageToWX.Req.WXSceneSession);
    }
}
