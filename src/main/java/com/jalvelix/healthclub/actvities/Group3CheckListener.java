package com.jalvelix.healthclub.actvities;

import android.widget.CompoundButton;

/**
 * Check-box listener for Group3; the Switch and Toggle variants also call onGroup3CheckedChange.
 */
class Group3CheckListener
        implements CompoundButton.OnCheckedChangeListener
{
    final GeneratePlanStep3Activity$$ViewInjector injector;
    final GeneratePlanStep3Activity activity;

    Group3CheckListener(GeneratePlanStep3Activity$$ViewInjector paramViewInjector, GeneratePlanStep3Activity paramGeneratePlanStep3Activity)
    {
        this.injector = paramViewInjector;
        this.activity = paramGeneratePlanStep3Activity;
    }

    public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
    {
        // The source view is forwarded so the shared handler can tell the three Group3 widgets
        // apart.
        this.activity.onGroup3CheckedChange(paramCompoundButton, paramBoolean);
    }
}
