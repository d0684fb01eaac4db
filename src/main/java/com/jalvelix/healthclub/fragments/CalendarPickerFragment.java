/*
 * Pages through calendar months between two dates, with left and right arrows. onViewCreated reads
 * the dates back from the arguments, gives them to a CalendarMonthPagerAdapter, and opens on
 * today's month when today lies inside the range, otherwise on the first page. Before each step,
 * the arrow handlers read the pager's current page, so swipes and clicks share one position.
 */
package com.jalvelix.healthclub.fragments;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvelix.healthclub.R;

import java.util.Calendar;
import java.util.Date;

public class CalendarPickerFragment extends BaseFragment {
    @InjectView(R.id.view_pager)
    ViewPager mViewPager;
    @InjectView(R.id.iv_left)
    ImageView left;
    @InjectView(R.id.iv_right)
    ImageView right;
    /**
     * Only a cache of the pager's position, refreshed from mViewPager before each arrow step.
     */
    private int currentPage = 0;

    Date startDate;
    Date endDate;
    CalendarMonthPagerAdapter adapter;

    public static CalendarPickerFragment newInstance(Date minDate, Date maxDate) {
        CalendarPickerFragment fragment = new CalendarPickerFragment();
        Bundle args = new Bundle();
        args.putLong("MIN_DATE", minDate.getTime());
        args.putLong("MAX_DATE", maxDate.getTime());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_calendar_picker, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);

        long min = getArguments().getLong("MIN_DATE");
        startDate = new Date(min);
        long max = getArguments().getLong("MAX_DATE");
        endDate = new Date(max);

        adapter = new CalendarMonthPagerAdapter(getChildFragmentManager(), startDate, endDate);
        mViewPager.setAdapter(adapter);

        Date today = new Date();
        // after and before are both strict, so a today equal to either bound keeps page 0.
        if (today.after(startDate) && today.before(endDate)) {
            // Example: a start in month index 10 of year Y and a today in month index 1 of year
            // Y+1 give (Y+1)*12+1 - (Y*12+10) = 3, the fourth page.
            currentPage = monthOf(today) - monthOf(startDate);
            // Falls back to the first page if the month difference lands outside the adapter's
            // pages.
            if (currentPage < 0 || currentPage >= adapter.getCount()) {
                currentPage = 0;
            }
        }
        mViewPager.setCurrentItem(currentPage);
    }

    @OnClick(R.id.iv_right)
    public void NextMoth() {
        currentPage = mViewPager.getCurrentItem();
        // At the last page the click does nothing; LastMoth likewise stops at page 0.
        if (currentPage < adapter.getCount() - 1) {
            currentPage++;
            mViewPager.setCurrentItem(currentPage);
        }
    }

    @OnClick(R.id.iv_left)
    public void LastMoth() {
        currentPage = mViewPager.getCurrentItem();
        if (currentPage > 0) {
            currentPage--;
            mViewPager.setCurrentItem(currentPage);
        }
    }

    /**
     * Months since year 0 (year * 12 + month), in the default time zone.
     */
    static int monthOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH);
    }
}
