/*
 * Checks the start date picked for a race. It accepts only dates from tomorrow up to about seven
 * days ahead; an accepted date is stored on CreateRaceActivity and shown with the date coloured. A
 * rejected date shows a toast and leaves the earlier value in place.
 */
package com.jalvelix.healthclub.actvities;

import android.app.DatePickerDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.DatePicker;
import android.widget.Toast;

import com.jalvelix.healthclub.util.DateUtils2;

import java.util.Calendar;
import java.util.Date;

class RaceDateSetListener implements DatePickerDialog.OnDateSetListener {
    final CreateRaceActivity activity;

    RaceDateSetListener(CreateRaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // MILLISECOND is not reset, so the chosen midnight carries the current millisecond count.
        Calendar tc = Calendar.getInstance();
        tc.set(Calendar.YEAR, year);
        // DatePicker months are zero-based, as are Calendar months, so the month passes through
        // unchanged.
        tc.set(Calendar.MONTH, month);
        tc.set(Calendar.DAY_OF_MONTH, day);
        tc.set(Calendar.HOUR_OF_DAY, 0);
        tc.set(Calendar.MINUTE, 0);
        tc.set(Calendar.SECOND, 0);
        Date date = tc.getTime();
        Date now = new Date();
        long diff = date.getTime() - now.getTime();
        // Picking today gives today's midnight, which is earlier than now, so today is rejected
        // along with any past day.
        if (diff < 0) {
            Toast.makeText(activity, "请选择今天之后的日期。", Toast.LENGTH_SHORT).show();
        } else {
            long week = 60 * 60 * 24 * 7 * 1000; // this is ms in a week
            // The week is 604,800,000 ms. Example at 10:00 on day D: D+7 midnight is 7 days minus
            // 10 hours ahead and is accepted, while D+8 midnight is 7 days plus 14 hours ahead and
            // is rejected.
            if (diff > week) {
                Toast.makeText(activity, "请选择7天之内的日期。", Toast.LENGTH_SHORT).show();
            } else {
                activity.startDate = DateUtils2.formatDate(year, month, day);
                SpannableString spannableString = new SpannableString(String.format("开始时间：%s", activity.startDate));
                // Index 5 is the length of the fixed prefix, so only the date part gets
                // nameTextColor.
                spannableString.setSpan(new ForegroundColorSpan(activity.nameTextColor), 5, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                activity.calendar.setText(spannableString);
            }
        }
    }
}
