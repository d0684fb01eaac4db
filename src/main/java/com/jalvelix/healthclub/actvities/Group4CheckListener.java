package com.jalvelix.healthclub.actvities;

import android.widget.CompoundButton;

/**
 * Check-box listener for Group4; Group4ToggleListener forwards to the same onGroup4CheckedChange
 * handler.
 */
class Group4CheckListener
        implements CompoundButton.OnCheckedChangeListener
{
    final GeneratePlanStep3Activity$$ViewInjector injector;
    final GeneratePlanStep3Activity activity;

    Group4CheckListener(GeneratePlanStep3Activity$$ViewInjector paramViewInjector, GeneratePlanStep3Activity paramGeneratePlanStep3Activity)
    {
        this.injector = paramViewInjector;
        this.activity = paramGeneratePlanStep3Activity;
    }

    public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
    {
        // The handler receives the source button, so one method can serve both Group4 widgets.
        this.activity.onGroup4CheckedChange(paramCompoundButton, paramBoolean);
    }
}
