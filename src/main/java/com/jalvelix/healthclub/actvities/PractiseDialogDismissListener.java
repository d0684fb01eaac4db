/*
 * Dialog button listener that only dismisses the dialog; PractiseActivity is not touched,
 * whichever button fired.
 */
package com.jalvelix.healthclub.actvities;

class PractiseDialogDismissListener implements android.content.DialogInterface.OnClickListener {
    final PractiseActivity activity;

    PractiseDialogDismissListener(PractiseActivity practiseActivity) {
        activity = practiseActivity;
    }

    public void onClick(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
