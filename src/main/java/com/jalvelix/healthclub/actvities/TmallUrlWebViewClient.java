/*
 * Steers web view navigation. URLs with the prefix checked below go to the system as a view intent
 * and the web view does not load them. Null and all other URLs return false, so the web view loads
 * them itself.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class TmallUrlWebViewClient extends WebViewClient {
    final CommonWebActivity activity;

    TmallUrlWebViewClient(CommonWebActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && url.startsWith("tmall://")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            view.getContext().startActivity(intent);
            return true;
        }
        return false;
    }
}
