package com.jalvelix.healthclub.actvities;

import android.widget.CompoundButton;

/**
 * Switch variant for Group1, sharing onGroup1CheckedChange with the check-box listener.
 */
class Group1SwitchListener
        implements CompoundButton.OnCheckedChangeListener
{
    final GeneratePlanStep3Activity$$ViewInjector injector;
    final GeneratePlanStep3Activity activity;

    Group1SwitchListener(GeneratePlanStep3Activity$$ViewInjector paramViewInjector, GeneratePlanStep3Activity paramGeneratePlanStep3Activity)
    {
        this.injector = paramViewInjector;
        this.activity = paramGeneratePlanStep3Activity;
    }

    public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
    {
        // Keep this forwarding in step with Group1CheckListener, since both feed one handler.
        this.activity.onGroup1CheckedChange(paramCompoundButton, paramBoolean);
    }
}
