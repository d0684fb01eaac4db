/*
 * Dialog button handler that clears the weight field and moves focus back into it for a new value.
 */
package com.jalvelix.healthclub.actvities;

import android.content.DialogInterface;

class Step2WeightResetListener implements DialogInterface.OnClickListener {

    final GeneratePlanStep2Activity activity;

    Step2WeightResetListener(GeneratePlanStep2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.weight.setText(null);
        activity.weight.setFocusable(false);
        // Turning focusable-in-touch-mode on also makes the field focusable again after the line
        // above cleared it.
        activity.weight.setFocusableInTouchMode(true);
        activity.weight.requestFocus();
    }
}
