/*
 * Binds the fragment's webView field to the view with id content, and sets it back to null in
 * reset.
 */
package com.jalvelix.healthclub.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.jalvelix.healthclub.R;

public class CommonWebFragment$$ViewInjector<T extends CommonWebFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.content, "field 'webView'");
        target.webView = finder.castView(view, R.id.content, "field 'webView'");
    }

    @Override
    public void reset(T target) {
        target.webView = null;
    }
}
