/*
 * Checks a time picked for one of four exercise slots so that the slots stay in strictly
 * increasing order. The new value is compared with its neighbouring slots, and only an accepted
 * value is written to the matching view in timeViews and to userInfo. A rejected value shows a
 * toast. Nothing is sent to the server here.
 */
package com.jalvelix.healthclub.actvities;

import android.app.TimePickerDialog;
import android.widget.TimePicker;
import android.widget.Toast;

class ExerciseTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final PractiseTimeActivity activity;
    /**
     * The slot number runs from 0 to 3; any other value matches no case and changes nothing.
     */
    final int index;

    ExerciseTimeSetListener(PractiseTimeActivity activity, int index) {
        this.activity = activity;
        this.index = index;

    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        // Zero-padded "HH:mm" so that the parts compare correctly as strings
        String s = String.format("%02d:%02d", hour, minute);
        String[] sts = s.split(":");
        // All four stored times are split up front, so each must be a non-null "HH:mm" string even
        // when only one neighbour is checked.
        String time1 = activity.userInfo.getExerciseTime1();
        String time[] = time1.split(":");
        String time2 = activity.userInfo.getExerciseTime2();
        String time21[] = time2.split(":");
        String time3 = activity.userInfo.getExerciseTime3();
        String time31[] = time3.split(":");
        String time4 = activity.userInfo.getExerciseTime4();
        String time41[] = time4.split(":");
        switch (index) {
            case 0:
                // Hours are compared first and minutes only on a tie; equal times are rejected,
                // for example 08:30 against a second slot of 08:30.
                if (sts[0].compareTo(time21[0]) > 0 || (sts[0].compareTo(time21[0]) == 0 && sts[1].compareTo(time21[1]) >= 0)) {
                    Toast.makeText(activity, "第一次锻炼时间不能大于第二次", Toast.LENGTH_SHORT).show();
                } else {
                    activity.timeViews[index].setText(s);
                    activity.userInfo.setExerciseTime1(s);
                }
                break;
            case 1:
                // The second slot must lie strictly after the first and strictly before the third,
                // and each bound is checked hour first, then minute.
                if (sts[0].compareTo(time[0]) < 0) {
                    Toast.makeText(activity, "第二次锻炼时间不能小于第一次", Toast.LENGTH_SHORT).show();
                } else if (sts[0].compareTo(time[0]) == 0 && sts[1].compareTo(time[1]) <= 0) {
                    Toast.makeText(activity, "第二次锻炼时间不能小于第一次", Toast.LENGTH_SHORT).show();

                } else if (sts[0].compareTo(time31[0]) > 0) {
                    Toast.makeText(activity, "第二次锻炼时间不能大于第三次", Toast.LENGTH_SHORT).show();
                } else if (sts[0].compareTo(time31[0]) == 0 && sts[1].compareTo(time31[1]) >= 0) {
                    Toast.makeText(activity, "第二次锻炼时间不能大于第三次", Toast.LENGTH_SHORT).show();

                } else {
                    activity.timeViews[index].setText(s);
                    activity.userInfo.setExerciseTime2(s);
                }
                break;
            case 2:
                // Stored times must be zero-padded like s, because as strings "9" sorts after
                // "10".
                if (sts[0].compareTo(time21[0]) < 0 || (sts[0].compareTo(time21[0]) == 0 && sts[1].compareTo(time21[1]) <= 0)) {
                    Toast.makeText(activity, "第三次锻炼时间不能小于第二次", Toast.LENGTH_SHORT).show();
                } else if (sts[0].compareTo(time41[0]) > 0 || (sts[0].compareTo(time41[0]) == 0 && sts[1].compareTo(time41[1]) >= 0)) {
                    Toast.makeText(activity, "第三次锻炼时间不能大于第四次", Toast.LENGTH_SHORT).show();
                } else {
                    activity.timeViews[index].setText(s);
                    activity.userInfo.setExerciseTime3(s);
                }
                break;
            case 3:
                // The fourth slot has only a lower bound.
                if (sts[0].compareTo(time31[0]) < 0 || (sts[0].compareTo(time31[0]) == 0 && sts[1].compareTo(time31[1]) <= 0)) {
                    Toast.makeText(activity, "第四次锻炼时间不能小于第三次", Toast.LENGTH_SHORT).show();
                } else {
                    activity.timeViews[index].setText(s);
                    activity.userInfo.setExerciseTime4(s);
                }
                break;
        }

    }
}
