/*
 * Bridge whose two methods page scripts in the common web screen can call. It holds the activity
 * weakly, so each call does nothing once the activity is gone. joinPlan opens the cash coupon
 * screen with a button label chosen from the user's credits. share puts the share data on the web
 * view as its tag and opens the view's context menu.
 */
package com.jalvelix.healthclub.actvities;

import android.webkit.JavascriptInterface;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.util.UserSession;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;

public class WebJsInterface {
    WeakReference<CommonWebActivity> activityRef;

    public WebJsInterface(CommonWebActivity activity) {
        activityRef = new WeakReference<CommonWebActivity>(activity);
    }

    private CommonWebActivity getActivity() {
        return activityRef.get();
    }

    @JavascriptInterface
    public void joinPlan() {
        if (getActivity() != null) {
            User user = UserSession.getCurrentUser();
            // Credits of 240 or more pick the exchange label, and anything less picks back-home;
            // for example, 240 gives exchange and 239.5 gives back-home.
            CashCouponActivity.start(getActivity(), getActivity().getResources().getString(user.getCredits().compareTo(BigDecimal.valueOf(240)) >= 0 ? R.string.btn_exchange_server:R.string.btn_back_home), true, "lottery");
        }
    }

    @JavascriptInterface
    public void share(String shareIcon, String shareTitle, String shareContext) {
        final CommonWebActivity activity = getActivity();
        if (activity != null) {
            final ShareTag shareTag = new ShareTag(shareIcon, shareTitle, shareContext);
            // The page calls in on the bridge's thread; the web view is touched on the UI thread only.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CommonWebActivity.shareMode = 1;
                    activity.webView.setTag(shareTag);
                    activity.webView.showContextMenu();
                }
            });
        }
    }
}
