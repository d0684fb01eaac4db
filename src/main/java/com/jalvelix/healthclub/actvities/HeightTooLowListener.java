/*
 * Dialog button handler that clears the height field and puts the cursor back in it for new input.
 */
package com.jalvelix.healthclub.actvities;

import android.content.DialogInterface;

class HeightTooLowListener implements DialogInterface.OnClickListener {
    final GeneratePlanStep2Activity activity;

    HeightTooLowListener(GeneratePlanStep2Activity activity) {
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
