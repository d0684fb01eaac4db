/*
 * Debounced click handler that calls LoginActivity.WXLogin() on a tap. ButterKnife's base class
 * drops rapid repeat taps.
 */
package com.jalvelix.healthclub.actvities;

class WxLoginButtonClickListener extends butterknife.internal.DebouncingOnClickListener {
    final LoginActivity$$ViewInjector injector ;
    final LoginActivity activity ;
    WxLoginButtonClickListener(
            LoginActivity$$ViewInjector injector, LoginActivity activity) {

        this.injector = injector ;
        this.activity = activity ;
    }

    public void doClick(android.view.View view) {
        activity.WXLogin();
    }
}
