/*
 * Dialog button listener that just dismisses its dialog, whatever button was pressed, and leaves
 * PractiseActivity as it is.
 */
package com.jalvelix.healthclub.actvities;

class PractiseCancelListener implements android.content.DialogInterface.OnClickListener {
    final PractiseActivity activity;

    PractiseCancelListener(PractiseActivity practiseActivity) {
        activity = practiseActivity;
    }

    public void onClick(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
