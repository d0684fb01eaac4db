/*
 * Shows a TimePickerDialog whose start time is passed in the arguments as HOUR and MINUTE and
 * whose listener is held only in a field. The static showTimePicker methods build the fragment,
 * set both values and show it under the tag TimePicker, so the listener is in place before the
 * dialog is created.
 */
package com.jalvelix.healthclub.fragments;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.format.DateFormat;

import com.jalvelix.healthclub.util.StringUtils;

import java.util.Calendar;

public class TimePickerFragment extends DialogFragment {
    private TimePickerDialog.OnTimeSetListener timeSetListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made again by the system (after a rotation, say), the picker has lost its listener: it
        // closes rather than take a time that would go nowhere.
        if (timeSetListener == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar c = Calendar.getInstance();
        // A missing key falls back to the current time; that happens only when a negative hour or
        // minute was passed to showTimePicker.
        int hour = getArguments().getInt("HOUR", c.get(Calendar.HOUR_OF_DAY));
        int minute = getArguments().getInt("MINUTE", c.get(Calendar.MINUTE));
        return new TimePickerDialog(getActivity(), timeSetListener, hour, minute, DateFormat.is24HourFormat(getActivity()));
    }

    public void setOnTimeSetListener(TimePickerDialog.OnTimeSetListener timeSetListener) {
        this.timeSetListener = timeSetListener;
    }

    public static void showTimePicker(FragmentManager fragmentManager, String initTime, TimePickerDialog.OnTimeSetListener listener) {
        // An empty string opens the picker at 00:00, not at the current time.
        if (StringUtils.isEmpty(initTime)) {
            showTimePicker(fragmentManager, 0, 0, listener);
        } else {
            // A value such as "07:45" gives hour 7 and minute 45. Any other number of parts, such
            // as "7:45:00", falls back to 00:00, and a non-numeric part makes Integer.valueOf
            // throw NumberFormatException.
            String[] values = initTime.split(":");
            if (values.length == 2) {
                showTimePicker(fragmentManager, Integer.valueOf(values[0]), Integer.valueOf(values[1]), listener);
            } else {
                showTimePicker(fragmentManager, 0, 0, listener);
            }
        }
    }

    public static void showTimePicker(FragmentManager fragmentManager, int hour, int minute, TimePickerDialog.OnTimeSetListener listener) {
        TimePickerFragment timePickerFragment = new TimePickerFragment();
        Bundle arguments = new Bundle();
        if (hour >= 0)
            arguments.putInt("HOUR", hour);
        if (minute >= 0)
            arguments.putInt("MINUTE", minute);
        timePickerFragment.setArguments(arguments);
        timePickerFragment.setOnTimeSetListener(listener);
        timePickerFragment.show(fragmentManager, "TimePicker");
    }
}
