/*
 * Passes each checked-state change from its compound button straight to
 * GeneratePlanStep3Activity.onGroup1CheckedChange with the button and its new state;
 * Group1SwitchListener feeds the same handler, so both controls share one path.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.CompoundButton;

class Group1CheckListener
        implements CompoundButton.OnCheckedChangeListener
{
    final GeneratePlanStep3Activity$$ViewInjector injector;
    final GeneratePlanStep3Activity activity;

    Group1CheckListener(GeneratePlanStep3Activity$$ViewInjector injector, GeneratePlanStep3Activity activity)
    {
        this.injector = injector;
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        this.activity.onGroup1CheckedChange(buttonView, isChecked);
    }
}
