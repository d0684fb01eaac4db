/*
 * Forwards a debounced click to SettingFragment.showNickNameEditDialog(). The
 * DebouncingOnClickListener base drops rapid repeat taps, so one quick double tap does not make
 * two calls.
 */
package com.jalvelix.healthclub.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NickNameClickListener extends DebouncingOnClickListener {
    final SettingFragment$$ViewInjector viewInjector;
    final SettingFragment settingFragment;

    NickNameClickListener(SettingFragment$$ViewInjector viewInjector, SettingFragment settingFragment) {
        this.viewInjector = viewInjector;
        this.settingFragment = settingFragment;
    }

    @Override
    public void doClick(View view) {
        settingFragment.showNickNameEditDialog();
    }
}
