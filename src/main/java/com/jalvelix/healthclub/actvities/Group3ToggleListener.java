/*
 * Sends each checked-state change, with the button and new state, to
 * GeneratePlanStep3Activity.onGroup3CheckedChange; it is one of three listeners sharing that
 * handler, alongside Group3CheckListener and Group3SwitchListener.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.CompoundButton;

class Group3ToggleListener
        implements CompoundButton.OnCheckedChangeListener
{
    final GeneratePlanStep3Activity$$ViewInjector injector;
    final GeneratePlanStep3Activity activity;

    Group3ToggleListener(GeneratePlanStep3Activity$$ViewInjector injector, GeneratePlanStep3Activity activity)
    {
        this.injector = injector;
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        this.activity.onGroup3CheckedChange(buttonView, isChecked);
    }
}
