package com.jalvelix.healthclub.actvities;

import android.widget.CompoundButton;

/**
 * Toggle variant for Group3; all three Group3 widgets reach one handler on the activity.
 */
class Group3ToggleListener
        implements CompoundButton.OnCheckedChangeListener
{
    final GeneratePlanStep3Activity$$ViewInjector injector;
    final GeneratePlanStep3Activity activity;

    Group3ToggleListener(GeneratePlanStep3Activity$$ViewInjector paramViewInjector, GeneratePlanStep3Activity paramGeneratePlanStep3Activity)
    {
        this.injector = paramViewInjector;
        this.activity = paramGeneratePlanStep3Activity;
    }

    public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
    {
        // The source button goes along so the handler can tell which of the three widgets changed.
        this.activity.onGroup3CheckedChange(paramCompoundButton, paramBoolean);
    }
}
