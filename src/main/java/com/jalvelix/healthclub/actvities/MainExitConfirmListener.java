/*
 * Dialog button listener that refreshes the user's data through UserSession, closes the dialog and
 * then finishes MainActivity.
 */
package com.jalvelix.healthclub.actvities;

import com.jalvelix.healthclub.util.UserSession;

class MainExitConfirmListener implements android.content.DialogInterface.OnClickListener {
    final MainActivity activity;

    MainExitConfirmListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    public void onClick(android.content.DialogInterface dialog, int which) {
        UserSession.refreshUserData(activity);
        // Dismissing before finish keeps the dialog window from outliving its activity.
        dialog.dismiss();
        activity.finish();
    }
}
