/*
 * Forwards each checked-state change, with the button and new state, to
 * GeneratePlanStep3Activity.onGroup2CheckedChange; Group2SwitchListener and Group2ToggleListener
 * feed the same handler, so all three controls share it.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.CompoundButton;

class Group2CheckListener
        implements CompoundButton.OnCheckedChangeListener
{
    final GeneratePlanStep3Activity$$ViewInjector injector;
    final GeneratePlanStep3Activity activity;

    Group2CheckListener(GeneratePlanStep3Activity$$ViewInjector injector, GeneratePlanStep3Activity activity)
    {
        this.injector = injector;
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        this.activity.onGroup2CheckedChange(buttonView, isChecked);
    }
}
