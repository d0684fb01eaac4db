/*
 * Forwards each checked-state change, with the button and new state, to
 * GeneratePlanStep3Activity.onGroup3CheckedChange; Group3SwitchListener and Group3ToggleListener
 * feed the same handler, so all three controls share it.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.CompoundButton;

class Group3CheckListener
        implements CompoundButton.OnCheckedChangeListener
{
    final GeneratePlanStep3Activity$$ViewInjector injector;
    final GeneratePlanStep3Activity activity;

    Group3CheckListener(GeneratePlanStep3Activity$$ViewInjector injector, GeneratePlanStep3Activity activity)
    {
        this.injector = injector;
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        this.activity.onGroup3CheckedChange(buttonView, isChecked);
    }
}
