package com.jalvelix.healthclub.actvities;

import android.widget.CompoundButton;

/**
 * Check-box listener for the Group3 item 2 box, forwarding to onGroup3_2CheckedChange; the Switch
 * and Toggle variants call that same handler.
 */
class Group3Item2CheckListener
        implements CompoundButton.OnCheckedChangeListener
{
    final GeneratePlanStep3Activity$$ViewInjector injector;
    final GeneratePlanStep3Activity activity;

    Group3Item2CheckListener(GeneratePlanStep3Activity$$ViewInjector paramViewInjector, GeneratePlanStep3Activity paramGeneratePlanStep3Activity)
    {
        this.injector = paramViewInjector;
        this.activity = paramGeneratePlanStep3Activity;
    }

    public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
    {
        // The view and checked state pass through unchanged, so the handler has to work out which
        // widget fired.
        this.activity.onGroup3_2CheckedChange(paramCompoundButton, paramBoolean);
    }
}
