/*
 * Forwards a debounced click to SettingFragment.onShareBtnClick(). The DebouncingOnClickListener
 * base drops rapid repeat taps, so a quick double tap calls it only once.
 */
package com.jalvelix.healthclub.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareClickListener extends DebouncingOnClickListener {
    final SettingFragment$$ViewInjector viewInjector;
    final SettingFragment settingFragment;

    ShareClickListener(SettingFragment$$ViewInjector viewInjector, SettingFragment settingFragment) {
        this.viewInjector = viewInjector;
        this.settingFragment = settingFragment;
    }

    @Override
    public void doClick(View view) {
        settingFragment.onShareBtnClick();
    }
}
