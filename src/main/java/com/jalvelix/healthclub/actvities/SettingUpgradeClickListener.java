/*
 * Debounced click handler that sends an accepted click to the settings screen's checkUpgrade
 * method; only the activity reference is used when clicking.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingUpgradeClickListener
        extends DebouncingOnClickListener
{
    final SettingActivity$$ViewInjector injector;
    final SettingActivity              activity;

    SettingUpgradeClickListener(SettingActivity$$ViewInjector viewInjector, SettingActivity settingActivity)
    {
        super();
        injector = viewInjector;
        activity = settingActivity;
    }

    @Override
    public void doClick(View view)
    {
        activity.checkUpgrade();
    }
}
