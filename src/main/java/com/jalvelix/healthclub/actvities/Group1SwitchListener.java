/*
 * Second route into GeneratePlanStep3Activity.onGroup1CheckedChange: every checked-state change is
 * forwarded with its button and new state, exactly as Group1CheckListener does, so the handler
 * treats both controls alike.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.CompoundButton;

class Group1SwitchListener
        implements CompoundButton.OnCheckedChangeListener
{
    final GeneratePlanStep3Activity$$ViewInjector injector;
    final GeneratePlanStep3Activity activity;

    Group1SwitchListener(GeneratePlanStep3Activity$$ViewInjector injector, GeneratePlanStep3Activity activity)
    {
        this.injector = injector;
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        this.activity.onGroup1CheckedChange(buttonView, isChecked);
    }
}
