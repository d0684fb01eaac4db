package com.jalvelix.healthclub.actvities;

import android.widget.CompoundButton;

/**
 * Toggle variant for Group4, sharing onGroup4CheckedChange with the check-box listener.
 */
class Group4ToggleListener
        implements CompoundButton.OnCheckedChangeListener
{
    final GeneratePlanStep3Activity$$ViewInjector injector;
    final GeneratePlanStep3Activity activity;

    Group4ToggleListener(GeneratePlanStep3Activity$$ViewInjector paramViewInjector, GeneratePlanStep3Activity paramGeneratePlanStep3Activity)
    {
        this.injector = paramViewInjector;
        this.activity = paramGeneratePlanStep3Activity;
    }

    public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
    {
        // Keep this forwarding in step with Group4CheckListener, since both feed the same handler.
        this.activity.onGroup4CheckedChange(paramCompoundButton, paramBoolean);
    }
}
