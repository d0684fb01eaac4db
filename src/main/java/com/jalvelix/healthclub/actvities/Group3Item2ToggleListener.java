/*
 * Forwards every checked-state change, with the button and new state, to
 * GeneratePlanStep3Activity.onGroup3_2CheckedChange; it shares that handler with the Group3Item2
 * check and switch listeners, not with the Group3 listeners.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.CompoundButton;

class Group3Item2ToggleListener
        implements CompoundButton.OnCheckedChangeListener
{
    final GeneratePlanStep3Activity$$ViewInjector injector;
    final GeneratePlanStep3Activity activity;

    Group3Item2ToggleListener(GeneratePlanStep3Activity$$ViewInjector injector, GeneratePlanStep3Activity activity)
    {
        this.injector = injector;
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        this.activity.onGroup3_2CheckedChange(buttonView, isChecked);
    }
}
