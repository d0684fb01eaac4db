/*
 * Sends web pages and images to WeChat. shareWebpageFromUrl loads a 120×120 thumbnail with Picasso
 * into ShareThumbCallback, which calls sendWebpage once it arrives. sendWebpage wraps the link,
 * title, description and PNG thumbnail into a request for the given scene. shareImageUrl hands the
 * image URL to WeChatImageShare.
 */
package com.jalvelix.healthclub.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.squareup.picasso.Picasso;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信
 */
public class WeChatShare {

    /**
     * @param context
     * @param title
     * @param description
     * @param image
     * @param scene
     */
    public static void sendWebpage(final Context context, String url, String title, String description, Bitmap image, int scene) {
        // 初始化一个WXWebpageObject对象
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = url;
        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webPage);

        msg.title = title;
        msg.description = description;

        //直接发送网络缩略图
        okio.Buffer output = new okio.Buffer();
        // image must not be null. PNG is lossless, so the quality value 100 has no effect.
        image.compress(Bitmap.CompressFormat.PNG, 100, output.outputStream());

        msg.thumbData = output.readByteArray(); // 将output转化为数组赋给WXMediaMessage对象的缩略图字节数组

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The page URL also serves as the transaction id.
        req.transaction = url;
        req.message = msg;
        req.scene = scene;

        String appId = "";

        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        // 调用api接口发送数据到微信
        api.sendReq(req);
    }

    /**
     * @param context
     * @param title
     * @param description
     * @param imageUrl
     * @param scene       SendMessageToWX.Req.WXSceneSession, SendMessageToWX.Req.WXSceneTimeline
     *                    or SendMessageToWX.Req.WXSceneFavorite
     */
    public static void shareWebpageFromUrl(Context context, String url, String title, String description, String imageUrl, int scene) {
        final int THUMB_SIZE = 120;
        // If the thumbnail fails to load, ShareThumbCallback does nothing and no request is sent.
        Picasso.with(context)
                .load(imageUrl)
                .resize(THUMB_SIZE, THUMB_SIZE)
                .into(new ShareThumbCallback(context, url, title, description, scene));

    }

    public static void shareImageUrl(Context context, String imageUrl, int scene) {
        // WeChatImageShare keeps itself reachable until Picasso reports back.
        WeChatImageShare.create(context, scene)
                .loadAndShare(imageUrl);
    }

}
