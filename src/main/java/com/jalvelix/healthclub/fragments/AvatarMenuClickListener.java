/*
 * Forwards a debounced tap to SettingFragment.showAvatarContextMenu(). The ButterKnife
 * DebouncingOnClickListener base drops rapid repeat clicks before doClick runs.
 */
package com.jalvelix.healthclub.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AvatarMenuClickListener extends DebouncingOnClickListener {
    final SettingFragment$$ViewInjector viewInjector;
    final SettingFragment settingFragment;

    AvatarMenuClickListener(SettingFragment$$ViewInjector viewInjector, SettingFragment settingFragment) {
        this.viewInjector = viewInjector;
        this.settingFragment = settingFragment;
    }

    @Override
    public void doClick(View view) {
        // The tapped view is ignored; the fragment decides which menu to show and where.
        settingFragment.showAvatarContextMenu();
    }
}
