package com.jalvelix.healthclub.actvities;

import android.widget.CompoundButton;

/**
 * Switch variant for Group3, one of three listeners feeding onGroup3CheckedChange.
 */
class Group3SwitchListener
        implements CompoundButton.OnCheckedChangeListener
{
    final GeneratePlanStep3Activity$$ViewInjector injector;
    final GeneratePlanStep3Activity activity;

    Group3SwitchListener(GeneratePlanStep3Activity$$ViewInjector paramViewInjector, GeneratePlanStep3Activity paramGeneratePlanStep3Activity)
    {
        this.injector = paramViewInjector;
        this.activity = paramGeneratePlanStep3Activity;
    }

    public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
    {
        // Keep this forwarding in step with the Group3 Check and Toggle listeners.
        this.activity.onGroup3CheckedChange(paramCompoundButton, paramBoolean);
    }
}
