/*
 * Dialog button handler that clears the height field and moves focus back into it so a new height
 * can be typed.
 */
package com.jalvelix.healthclub.actvities;

import android.content.DialogInterface;

class Step2HeightResetCancelListener implements DialogInterface.OnClickListener {
    final GeneratePlanStep2Activity activity;

    Step2HeightResetCancelListener(GeneratePlanStep2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.height.setText(null);
        // Turning focusable off drops any focus the field holds. Turning it back on lets
        // requestFocus below give the field focus again.
        activity.height.setFocusable(false);
        activity.height.setFocusable(true);
        activity.height.setFocusableInTouchMode(true);
        activity.height.requestFocus();
    }
}
