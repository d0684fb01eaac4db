package com.jalvelix.healthclub.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.DialogFragment;

import com.jalvelix.healthclub.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Builds a DatePickerDialog from YEAR, MONTH and DAY ints. Each one falls back to today's value on
 * its own.
 */
public class DatePickerFragment extends DialogFragment {
    DatePickerDialog.OnDateSetListener dateSetListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made again by the system (after a rotation, say), the picker has lost its listener: it
        // closes rather than take a date that would go nowhere.
        if (dateSetListener == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        // MONTH is zero-based, as in Calendar. A missing DAY defaults to the day after today, not
        // to today.
        int year = getArguments().getInt("YEAR", c.get(Calendar.YEAR));
        int month = getArguments().getInt("MONTH", c.get(Calendar.MONTH));
        int day = getArguments().getInt("DAY", c.get(Calendar.DAY_OF_MONTH) + 1);

        // Create a new instance of DatePickerDialog and return it
        return new DatePickerDialog(getContext(), dateSetListener, year, month, day);
    }

    /**
     * onCreate and onCreateDialog read this field, so it must be set before the picker is shown.
     */
    public void setDateSetListener(DatePickerDialog.OnDateSetListener dateSetListener) {
        this.dateSetListener = dateSetListener;
    }

    public static void showDatePicker(FragmentManager fragmentManager, int year, int month, int day, DatePickerDialog.OnDateSetListener listener) {
        DatePickerFragment datePicker = new DatePickerFragment();
        Bundle bundle = new Bundle();

        // A negative value means "not given" and leaves its key out, so onCreateDialog uses its default. Year 0
        // is also left out, but month and day accept 0.
        if (year > 0) bundle.putInt("YEAR", year);
        if (month >= 0) bundle.putInt("MONTH", month);
        if (day >= 0) bundle.putInt("DAY", day);
        datePicker.setArguments(bundle);
        datePicker.setDateSetListener(listener);
        datePicker.show(fragmentManager, "DatePicker");
    }

    /**
     * Expects yyyy-MM-dd. An empty string uses the defaults. An unparsable string prints the stack
     * trace, and showDatePicker is never called.
     */
    public static void showDatePickerForDateString(FragmentManager fragmentManager, String dateString, DatePickerDialog.OnDateSetListener listener) {
        if (StringUtils.isNotEmpty(dateString)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            try {
                Date date = sdf.parse(dateString);
                showDatePickerForDate(fragmentManager, date, listener);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            showDatePicker(fragmentManager, -1, -1, -1, listener);
        }
    }

    /**
     * Splits the date into Calendar fields, keeping MONTH zero-based as onCreateDialog expects. A null date
     * uses the defaults.
     */
    public static void showDatePickerForDate(FragmentManager fragmentManager, Date date, DatePickerDialog.OnDateSetListener listener) {
        if (date != null) {
            final Calendar c = Calendar.getInstance();
            c.setTime(date);
            showDatePicker(fragmentManager, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), listener);
        } else {
            showDatePicker(fragmentManager, -1, -1, -1, listener);
        }
    }
}
