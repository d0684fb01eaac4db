/*
 * Forwards a debounced click to SettingFragment.onUploadBtnClick(). The DebouncingOnClickListener
 * base drops rapid repeat taps, so a quick double tap makes a single call.
 */
package com.jalvelix.healthclub.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UploadClickListener extends DebouncingOnClickListener {
    final SettingFragment$$ViewInjector viewInjector;
    final SettingFragment settingFragment;

    UploadClickListener(SettingFragment$$ViewInjector viewInjector, SettingFragment settingFragment) {
        this.viewInjector = viewInjector;
        this.settingFragment = settingFragment;
    }

    @Override
    public void doClick(View view) {
        settingFragment.onUploadBtnClick();
    }
}
