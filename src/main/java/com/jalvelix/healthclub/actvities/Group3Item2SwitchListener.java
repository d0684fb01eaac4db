/*
 * Sends checked-state changes, with the button and new state, to
 * GeneratePlanStep3Activity.onGroup3_2CheckedChange, the handler shared with
 * Group3Item2CheckListener and Group3Item2ToggleListener and kept apart from
 * onGroup3CheckedChange.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.CompoundButton;

class Group3Item2SwitchListener
        implements CompoundButton.OnCheckedChangeListener
{
    final GeneratePlanStep3Activity$$ViewInjector injector;
    final GeneratePlanStep3Activity activity;

    Group3Item2SwitchListener(GeneratePlanStep3Activity$$ViewInjector injector, GeneratePlanStep3Activity activity)
    {
        this.injector = injector;
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        this.activity.onGroup3_2CheckedChange(buttonView, isChecked);
    }
}
