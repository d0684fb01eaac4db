/*
 * Binds CommonWebActivity's WebView from the view with id content, failing with an error naming
 * field 'webView' if it is missing; reset clears that field.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.jalvelix.healthclub.R;

public class CommonWebActivity$$ViewInjector<T extends CommonWebActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.webView = (WebView)finder.castView((View)finder.findRequiredView(source, R.id.content, "field 'webView'"), R.id.content, "field 'webView'");
    }

    @Override public void reset(T target) {
        target.webView = null;
    }
}
