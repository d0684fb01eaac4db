/*
 * Second route into GeneratePlanStep3Activity.onGroup4CheckedChange: each checked-state change is
 * forwarded with its button and new state, as Group4CheckListener does, so the handler sees both
 * controls alike.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.CompoundButton;

class Group4ToggleListener
        implements CompoundButton.OnCheckedChangeListener
{
    final GeneratePlanStep3Activity$$ViewInjector injector;
    final GeneratePlanStep3Activity activity;

    Group4ToggleListener(GeneratePlanStep3Activity$$ViewInjector injector, GeneratePlanStep3Activity activity)
    {
        this.injector = injector;
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        this.activity.onGroup4CheckedChange(buttonView, isChecked);
    }
}
