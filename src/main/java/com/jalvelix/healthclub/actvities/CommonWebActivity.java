/*
 * Shows a web page whose URL and optional title arrive as Intent extras. onCreate configures the
 * WebView, exposes a JavaScript bridge only for matching hosts, loads the page, and registers for
 * a long-press context menu and for bus events. onDestroy stops loading, resets the static share
 * mode and unregisters from the bus. The static shareMode decides whether a long press offers a
 * share menu, and the WebView's tag carries the page data used when a share item is chosen.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.event.EmptyToken;
import com.jalvelix.healthclub.util.BusProvider;
import com.jalvelix.healthclub.util.WeChatShare;
import com.squareup.otto.Subscribe;

public class CommonWebActivity extends BaseActivity {
    /**
     * Shared by all instances; 1 turns on the share context menu, and onDestroy sets it back to 0.
     */
    public static int shareMode = 0;
    @InjectView(R.id.content)
    WebView webView;

    String title;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_web;
    }

    /**
     * The extra keys "URL" and "TITLE" must match the ones read in onCreate.
     */
    public static void start(Context context, String url, String title) {

        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("TITLE", title);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableHomeAsUp();
        // Views must be injected before webView is used below.
        ButterKnife.inject(this);
        setStatusBarColor(R.color.primary_dark);
        String url = getIntent().getStringExtra("URL");
        WebSettings ws = webView.getSettings();
        title = getIntent().getStringExtra("TITLE");
        ws.setLoadsImagesAutomatically(true);
        ws.setJavaScriptEnabled(true);

        webView.setWebViewClient(new TmallUrlWebViewClient(this));
        webView.setWebChromeClient(new TitleWebChromeClient(this));
        webView.setLongClickable(false);
        // 注册接口与页面交互: only the app's own pages (its *.example servers or the API server) get the bridge
        String host = Uri.parse(url).getHost();
        if (host != null && (host.endsWith(".example") || host.equals(Uri.parse(RetrofitClient.getBaseUrl()).getHost()))) {
            webView.addJavascriptInterface(new WebJsInterface(this), "Lottery");
        }

        // The title extra may be absent, in which case the action bar keeps its default title.
        if (getSupportActionBar() != null && title != null){
            getSupportActionBar().setTitle(title);
        }
        Log.i("test",url);
        webView.loadUrl(url);
        webView.getTitle();
        registerForContextMenu(webView);
        BusProvider.getBus().register(this);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
    {
        super.onCreateContextMenu(menu, v, menuInfo);
        // With shareMode 1 the share menu is inflated and its share_to_friend item removed, so
        // only the timeline item is offered; any other mode adds no items.
        if (shareMode == 1){
            getMenuInflater().inflate(R.menu.menu_share, menu);
            menu.removeItem(R.id.share_to_friend);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Stays true, marking the selection consumed, when the WebView carries no ShareTag.
        boolean isConsume = true;
        // 得到当前点击了弹出菜单的哪个选项
        int itemId = item.getItemId();
        ShareTag webTag = (ShareTag) webView.getTag();
        if (webTag != null) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.outWidth = 144;
            opts.outHeight = 144;
            // The launcher icon scaled to 144 by 144 pixels serves as the share thumbnail.
            Bitmap thumb = Bitmap.createScaledBitmap(
                    BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher, opts),
                    144, 144, true);
            switch (itemId) {
                case R.id.share_to_friend:
                    WeChatShare.sendWebpage(this, webTag.url, webTag.title, webTag.description, thumb, 0);
                    break;
                case R.id.share_to_timeline:
                    WeChatShare.sendWebpage(this, webTag.url, webTag.title, webTag.description, thumb, 1);
                    break;
            }
            // After a share, the result comes from the superclass handler.
            isConsume = super.onContextItemSelected(item);
        }
        return isConsume;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.stopLoading();
        // Reset here so the next page opened shows no share menu unless shareMode is set again.
        shareMode = 0;
        webView.destroy();
        BusProvider.getBus().unregister(this);
    }

    @Subscribe
    public void shareSucceed(EmptyToken token) {
    }
}
