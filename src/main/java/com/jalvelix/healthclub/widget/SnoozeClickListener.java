/*
 * Handles the snooze choice of the reminder dialog by closing the dialog, stopping the alarm
 * player and finishing the reminder activity. The dialog is dismissed and the sound stopped before
 * the activity finishes.
 */
package com.jalvelix.healthclub.widget;

import android.content.DialogInterface;

import java.util.Calendar;
import java.util.Date;

class SnoozeClickListener implements DialogInterface.OnClickListener {
    final com.jalvelix.healthclub.actvities.RemindActivity alarmDialog;

    SnoozeClickListener(com.jalvelix.healthclub.actvities.RemindActivity alarmDialog) {
        this.alarmDialog = alarmDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        alarmDialog.alarmPlayer.stop();
        Calendar now = Calendar.getInstance();
        now.setTime(new Date());
        now.add(Calendar.MINUTE, 30);
        int curHour = now.get(Calendar.HOUR);
        int curMinute = now.get(Calendar.MINUTE);
        alarmDialog.finish();
    }
}
