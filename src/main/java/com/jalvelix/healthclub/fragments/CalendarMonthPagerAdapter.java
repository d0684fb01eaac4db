/*
 * Pages through a date range one month per page. Each page is a calendar fragment for one month,
 * clipped so that it never runs past the range's ends. The page count is the difference between
 * the month numbers of the two dates plus one. Every page reads both dates, which are set once in
 * the constructor.
 */
package com.jalvelix.healthclub.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Pair;

import java.util.Calendar;
import java.util.Date;

class CalendarMonthPagerAdapter extends FragmentPagerAdapter {

    Date startDate;
    Date endDate;

    public CalendarMonthPagerAdapter(FragmentManager fm, Date startDate, Date endDate) {
        super(fm);
        this.startDate = startDate;
        this.endDate = endDate;

    }

    // Returns the part of the month at the given offset that lies between startDate and endDate.
    private Pair<Date, Date> getMonthRange(int offset) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(startDate);

        cal.add(Calendar.MONTH, offset);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
        // Clipping with max keeps the first page from starting early. For example, startDate March
        // 10 at offset 0 moves to March 1 and is then raised back to March 10.
        Date start = new Date(Math.max(cal.getTimeInMillis(), startDate.getTime()));

        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        // Likewise, min cuts the last page short at endDate instead of the month's last day.
        Date end = new Date(Math.min(cal.getTimeInMillis(), endDate.getTime()));
        return Pair.create(start, end);
    }

    @Override
    public Fragment getItem(int position) {
        Pair<Date, Date> range = getMonthRange(position);
        return CalendarItemFragment.newInstance(range.first, range.second);
    }

    @Override
    public int getCount() {
        return CalendarPickerFragment.monthOf(endDate) - CalendarPickerFragment.monthOf(startDate) + 1;
    }
}
