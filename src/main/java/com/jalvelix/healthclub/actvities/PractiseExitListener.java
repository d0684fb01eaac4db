/*
 * Dialog button listener that closes the dialog and then finishes PractiseActivity, leaving the
 * practise screen.
 */
package com.jalvelix.healthclub.actvities;

class PractiseExitListener implements android.content.DialogInterface.OnClickListener {
    final PractiseActivity activity;

    PractiseExitListener(PractiseActivity practiseActivity) {
        activity = practiseActivity;
    }

    public void onClick(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
