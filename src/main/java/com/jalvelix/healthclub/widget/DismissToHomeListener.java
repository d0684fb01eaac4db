/*
 * Handles the reminder dialog's go-to-practice choice. It closes the dialog and stops the alarm
 * sound, then starts MainActivity and PractiseActivity together before finishing the reminder
 * activity.
 */
package com.jalvelix.healthclub.widget;

import android.content.DialogInterface;
import android.content.Intent;

import com.jalvelix.healthclub.actvities.MainActivity;
import com.jalvelix.healthclub.actvities.PractiseActivity;

class DismissToHomeListener implements DialogInterface.OnClickListener {
    final com.jalvelix.healthclub.actvities.RemindActivity alarmDialog;

    DismissToHomeListener(com.jalvelix.healthclub.actvities.RemindActivity alarmDialog) {
        this.alarmDialog = alarmDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        alarmDialog.alarmPlayer.stop();
        // startActivities shows the last intent on top, so pressing back from PractiseActivity
        // lands on MainActivity.
        Intent[] intents = new Intent[2];
        intents[0] = new Intent(alarmDialog, MainActivity.class);
        intents[1] = new Intent(alarmDialog, PractiseActivity.class);
        alarmDialog.startActivities(intents);
        alarmDialog.finish();
    }
}
