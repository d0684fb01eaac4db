/*
 * Forwards each checked-state change, with the button and new state, to
 * GeneratePlanStep3Activity.onGroup3_2CheckedChange, which is separate from onGroup3CheckedChange;
 * the matching switch and toggle listeners feed the same handler.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.CompoundButton;

class Group3Item2CheckListener
        implements CompoundButton.OnCheckedChangeListener
{
    final GeneratePlanStep3Activity$$ViewInjector injector;
    final GeneratePlanStep3Activity activity;

    Group3Item2CheckListener(GeneratePlanStep3Activity$$ViewInjector injector, GeneratePlanStep3Activity activity)
    {
        this.injector = injector;
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        this.activity.onGroup3_2CheckedChange(buttonView, isChecked);
    }
}
