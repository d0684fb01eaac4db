/*
 * Forwards checked-state changes, with the button and its new state, to
 * GeneratePlanStep3Activity.onGroup2CheckedChange, the same handler used by Group2CheckListener
 * and Group2ToggleListener, so behaviour matches theirs.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.CompoundButton;

class Group2SwitchListener
        implements CompoundButton.OnCheckedChangeListener
{
    final GeneratePlanStep3Activity$$ViewInjector injector;
    final GeneratePlanStep3Activity activity;

    Group2SwitchListener(GeneratePlanStep3Activity$$ViewInjector injector, GeneratePlanStep3Activity activity)
    {
        this.injector = injector;
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        this.activity.onGroup2CheckedChange(buttonView, isChecked);
    }
}
