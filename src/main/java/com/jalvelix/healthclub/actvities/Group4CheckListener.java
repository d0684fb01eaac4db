/*
 * Forwards each checked-state change, with the button and new state, to
 * GeneratePlanStep3Activity.onGroup4CheckedChange; Group4ToggleListener feeds the same handler, so
 * both controls share one code path.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.CompoundButton;

class Group4CheckListener
        implements CompoundButton.OnCheckedChangeListener
{
    final GeneratePlanStep3Activity$$ViewInjector injector;
    final GeneratePlanStep3Activity activity;

    Group4CheckListener(GeneratePlanStep3Activity$$ViewInjector injector, GeneratePlanStep3Activity activity)
    {
        this.injector = injector;
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        this.activity.onGroup4CheckedChange(buttonView, isChecked);
    }
}
