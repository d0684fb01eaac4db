/*
 * Shows one web page, loaded lazily and only once. onCreateView inflates and binds the layout the
 * first time, then reuses the same root view, detaching it from any old parent. loadData goes
 * ahead only when the inherited visible flag and isPrepared are true and isLoaded is false. It can
 * therefore be called both when the view is made and when visibility changes.
 */
package com.jalvelix.healthclub.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalvelix.healthclub.R;

public class CommonWebFragment extends LazyFragment{
    String url;
    @InjectView(R.id.content)
    WebView webView;
    View rootView;
    private boolean isPrepared;
    private boolean isLoaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView outlives view destruction, so a later call skips inflating and keeps the page
        // that is already loaded.
        if (rootView == null) {
            url = getArguments().getString("URL");
            rootView = inflater.inflate(R.layout.fragment_common_web, container, false);
            ButterKnife.inject(this, rootView);
            isPrepared = true;
            loadData();
        }
        // A view can have only one parent, so returning the cached root to a new container without
        // this would throw IllegalStateException when it is added.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    /** The framework makes the fragment again with this constructor; the page's URL comes back from the arguments. */
    public CommonWebFragment() {
    }

    /**
     * Puts the URL into the arguments as well as the field, so a copy rebuilt through the empty
     * constructor gets it back in onCreateView.
     */
    public CommonWebFragment(String url) {
        this.url = url;
        Bundle arguments = new Bundle();
        arguments.putString("URL", url);
        setArguments(arguments);
    }


    @Override
    protected void loadData() {
        Log.i("test", url + "    isPrepared" + isPrepared + "   isVisible" + visible);
        //只有Fragment onCreateView好了、
        //另外这里调用   visible 用于判断该Fragment是否显示
        if (!visible || !isPrepared || isLoaded) {
            return;
        }
        loadWebPage();
    }

    protected void loadWebPage() {
        // Set before loading, so later visibility calls return early instead of reloading.
        isLoaded = true;
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Serves cached content whenever there is any, even stale, and uses the network only
        // otherwise.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.loadUrl(url);
        webView.getTitle();
    }
}
