/*
 * Forwards checked-state changes, with the button and its new state, to
 * GeneratePlanStep3Activity.onGroup3CheckedChange, the same handler used by Group3CheckListener
 * and Group3ToggleListener, so behaviour matches theirs.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.CompoundButton;

class Group3SwitchListener
        implements CompoundButton.OnCheckedChangeListener
{
    final GeneratePlanStep3Activity$$ViewInjector injector;
    final GeneratePlanStep3Activity activity;

    Group3SwitchListener(GeneratePlanStep3Activity$$ViewInjector injector, GeneratePlanStep3Activity activity)
    {
        this.injector = injector;
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        this.activity.onGroup3CheckedChange(buttonView, isChecked);
    }
}
