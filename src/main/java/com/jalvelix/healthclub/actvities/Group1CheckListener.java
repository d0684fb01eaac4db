package com.jalvelix.healthclub.actvities;

import android.widget.CompoundButton;

/**
 * Check-box listener for Group1; Group1SwitchListener calls the same onGroup1CheckedChange
 * handler.
 */
class Group1CheckListener
        implements CompoundButton.OnCheckedChangeListener
{
    final GeneratePlanStep3Activity$$ViewInjector injector;
    final GeneratePlanStep3Activity activity;

    Group1CheckListener(GeneratePlanStep3Activity$$ViewInjector paramViewInjector, GeneratePlanStep3Activity paramGeneratePlanStep3Activity)
    {
        this.injector = paramViewInjector;
        this.activity = paramGeneratePlanStep3Activity;
    }

    public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
    {
        // The source view is passed on so the shared handler can tell the check box from the
        // switch.
        this.activity.onGroup1CheckedChange(paramCompoundButton, paramBoolean);
    }
}
