/*
 * Sends taps on the bound settings view to SettingActivity.videoSetting. It extends
 * DebouncingOnClickListener, so quick repeat taps are ignored.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingVideoClick extends DebouncingOnClickListener {
    final SettingActivity$$ViewInjector injector;
    final SettingActivity activity;

    SettingVideoClick(SettingActivity$$ViewInjector injector, SettingActivity settingActivity) {
        this.injector = injector;
        this.activity = settingActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.videoSetting();
    }
}
