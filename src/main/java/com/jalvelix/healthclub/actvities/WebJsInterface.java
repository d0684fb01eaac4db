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
            CashCouponActivity.start(getActivity(), getActivity().getResources().getString(user.getCredits().compareTo(BigDecimal.valueOf(240)) >= 0 ? R.string.btn_exchange_server:R.string.btn_back_home), true, "lottery");
        }
    }

    @JavascriptInterface
    public void share(String shareIcon, String shareTitle, String shareContext) {
        if (getActivity() != null) {
            ShareTag shareTag = new ShareTag(shareIcon, shareTitle, shareContext);
            CommonWebActivity.shareMode = 1;
            getActivity().webView.setTag(shareTag);
            getActivity().webView.showContextMenu();
        }
    }
}
