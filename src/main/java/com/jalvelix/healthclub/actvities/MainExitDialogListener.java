/*
 * Dialog button listener that refreshes user data via UserSession, dismisses the dialog, then
 * finishes MainActivity.
 */
package com.jalvelix.healthclub.actvities;

import com.jalvelix.healthclub.util.UserSession;

class MainExitDialogListener implements android.content.DialogInterface.OnClickListener {
    final MainActivity activity;

    MainExitDialogListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    public void onClick(android.content.DialogInterface dialog, int which) {
        UserSession.refreshUserData(activity);
        // The dialog is closed before the activity finishes, so its window does not outlive the
        // activity.
        dialog.dismiss();
        activity.finish();
    }
}
