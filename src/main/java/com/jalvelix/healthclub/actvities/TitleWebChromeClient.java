/*
 * Web chrome client for the common web screen. Its title callback is empty, so page titles it
 * receives are ignored.
 */
package com.jalvelix.healthclub.actvities;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class TitleWebChromeClient extends WebChromeClient {
    final CommonWebActivity activity;

    TitleWebChromeClient(CommonWebActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
    }
}
