/*
 * Shares an image to WeChat. loadAndShare fetches the URL with Picasso into this target, and
 * onBitmapLoaded passes the bitmap to shareBitmap. shareBitmap sends it as an image message with a
 * 120×120 PNG thumbnail to the chosen scene. shareBitmap can also be called directly with a bitmap
 * already in hand.
 */
package com.jalvelix.healthclub.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashSet;
import java.util.Set;

class WeChatImageShare implements Target {
    /** Picasso holds a target weakly: shares whose image is still loading are kept here until it ends. */
    private static final Set<WeChatImageShare> loading = new HashSet<>();

    private final int thumbSize = 120;
    private Context context;
    IWXAPI api;
    private int scene;

    private WeChatImageShare(Context context, int scene) {
        this.context = context;
        this.scene = scene;
        // IWXAPI 是第三方app和微信通信的openapi接口
        api = WXAPIFactory.createWXAPI(context, "");
    }

    public void loadAndShare(String imageUrl) {
        // The share is added before the load starts and removed in both onBitmapLoaded and
        // onBitmapFailed, so it is held only while the load is pending.
        loading.add(this);
        Picasso.with(context).load(imageUrl).into(this);
    }

    public static WeChatImageShare create(Context context, int scene) {
        return new WeChatImageShare(context, scene);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        loading.remove(this);
        shareBitmap(bitmap);
    }

    public void shareBitmap(Bitmap bitmap) {
        WXImageObject imgObj = new WXImageObject(bitmap);
        // 设置图片
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // The full-size bitmap is already inside imgObj; from here on, bitmap names the scaled
        // copy that becomes the thumbnail bytes.
        bitmap = Bitmap.createScaledBitmap(bitmap, thumbSize, thumbSize, true);
        okio.Buffer output = new okio.Buffer();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output.outputStream());
        msg.thumbData = output.readByteArray();
        bitmap.recycle();
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id for each request.
        req.transaction = "" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        // 调用api接口发送数据到微信
        if (!req.checkArgs()) {
            Toast.makeText(context, "分享到朋友圈的参数有问题", 0).show();
        }
        api.sendReq(req);
    }

    @Override
    public void onBitmapFailed(Drawable placeHolder) {
        loading.remove(this);
    }

    @Override
    public void onPrepareLoad(Drawable errorDrawable) {

    }
}
