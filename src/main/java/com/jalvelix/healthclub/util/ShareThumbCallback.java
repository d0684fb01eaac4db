/*
 * A Picasso target for shareWebpageFromUrl. It holds the share details until the thumbnail loads,
 * then passes the bitmap to WeChatShare.sendWebpage; if the load fails, nothing is sent.
 */
package com.jalvelix.healthclub.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

final class ShareThumbCallback implements Target {
    final Context context;
    final String webpageUrl;
    final String title;
    final String description;
    final int scene;

    ShareThumbCallback(Context context, String webpageUrl, String title, String description, int scene) {
        this.context = context;
        this.webpageUrl = webpageUrl;
        this.title = title;
        this.description = description;
        this.scene = scene;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        // Picasso calls this on the main thread, and the bitmap becomes the message thumbnail.
        WeChatShare.sendWebpage(context, webpageUrl, title, description, bitmap, scene);
    }

    @Override
    public void onBitmapFailed(Drawable placeHolder) {

    }

    @Override
    public void onPrepareLoad(Drawable errorDrawable) {

    }
}
