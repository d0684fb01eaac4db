/*
 * Forwards taps on the bound settings view to SettingActivity.feedback, relying on
 * DebouncingOnClickListener to discard a second tap that arrives before the first is handled.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingFeedbackClick extends DebouncingOnClickListener {
    final SettingActivity$$ViewInjector injector;
    final SettingActivity settingActivity;

    SettingFeedbackClick(SettingActivity$$ViewInjector injector, SettingActivity settingActivity) {
        this.injector = injector;
        this.settingActivity = settingActivity;
    }

    @Override
    public void doClick(View view) {
        this.settingActivity.feedback();
    }
}
