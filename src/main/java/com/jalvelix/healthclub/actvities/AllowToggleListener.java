/*
 * Keeps the race's visibility string in step with the switch: on stores PUBLIC, off stores
 * PRIVATE.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import com.jalvelix.healthclub.widget.SwitchListener;

class AllowToggleListener implements SwitchListener {
    final CreateRaceActivity activity;

    AllowToggleListener(CreateRaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwitchOn(View buttonView) {
        // Redraws the switch state first, then records the visibility value on the activity.
        activity.setAllow.toggleSwitch(true);
		activity.visibility = "PUBLIC";
    }

    @Override
    public void onSwitchOff(View buttonView) {
        activity.setAllow.toggleSwitch(false);
		activity.visibility = "PRIVATE";
    }
}
