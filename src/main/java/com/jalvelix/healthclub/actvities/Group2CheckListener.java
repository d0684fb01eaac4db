package com.jalvelix.healthclub.actvities;

import android.widget.CompoundButton;

/**
 * Check-box listener for Group2; the Switch and Toggle variants use the same onGroup2CheckedChange
 * handler.
 */
class Group2CheckListener
        implements CompoundButton.OnCheckedChangeListener
{
    final GeneratePlanStep3Activity$$ViewInjector injector;
    final GeneratePlanStep3Activity activity;

    Group2CheckListener(GeneratePlanStep3Activity$$ViewInjector paramViewInjector, GeneratePlanStep3Activity paramGeneratePlanStep3Activity)
    {
        this.injector = paramViewInjector;
        this.activity = paramGeneratePlanStep3Activity;
    }

    public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
    {
        // The source view is forwarded so the shared handler can tell the three Group2 widgets
        // apart.
        this.activity.onGroup2CheckedChange(paramCompoundButton, paramBoolean);
    }
}
