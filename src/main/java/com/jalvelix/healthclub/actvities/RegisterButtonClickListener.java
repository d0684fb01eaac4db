/*
 * Debounced click handler that sends a register-button tap to LoginActivity.onRegisterBtnClick().
 * The base class ignores rapid repeat taps.
 */
package com.jalvelix.healthclub.actvities;

class RegisterButtonClickListener extends butterknife.internal.DebouncingOnClickListener {
    final LoginActivity$$ViewInjector injector;
    final LoginActivity activity;

    RegisterButtonClickListener(
            LoginActivity$$ViewInjector injector, LoginActivity activity) {

        this.injector = injector;
        this.activity = activity;
    }

    public void doClick(android.view.View view) {
        activity.onRegisterBtnClick();
    }
}
