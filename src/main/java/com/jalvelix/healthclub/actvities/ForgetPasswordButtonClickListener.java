/*
 * Debounced click handler that sends a forgot-password tap to LoginActivity.onForgetPswBtnClick().
 * The ButterKnife base class drops rapid repeat taps.
 */
package com.jalvelix.healthclub.actvities;

class ForgetPasswordButtonClickListener extends butterknife.internal.DebouncingOnClickListener {
    final LoginActivity$$ViewInjector injector;
    final LoginActivity activity;

    ForgetPasswordButtonClickListener(
            LoginActivity$$ViewInjector injector, LoginActivity activity) {

        this.injector = injector;
        this.activity = activity;
    }

    public void doClick(android.view.View view) {
        activity.onForgetPswBtnClick();
    }
}
