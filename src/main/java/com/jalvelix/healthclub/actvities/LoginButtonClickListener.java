/*
 * Debounced click handler that sends a login-button tap to LoginActivity.onLoginBtnClick(). The
 * ButterKnife base class drops repeat taps.
 */
package com.jalvelix.healthclub.actvities;

class LoginButtonClickListener extends butterknife.internal.DebouncingOnClickListener {
    final LoginActivity$$ViewInjector injector;
    final LoginActivity activity;

    LoginButtonClickListener(
            LoginActivity$$ViewInjector injector, LoginActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    public void doClick(android.view.View view) {
        activity.onLoginBtnClick();
    }
}
