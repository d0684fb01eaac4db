/*
 * Shows a read-only calendar between two dates and decorates its cells from plan data received
 * over the event bus. newInstance stores the dates as epoch milliseconds in the arguments, and
 * onViewCreated reads them back, widens an equal pair to one day and initialises the picker. Each
 * ContentWrapper with content replaces the picker's decorators with a single
 * CalendarStatusDecorator built from that content.
 */
package com.jalvelix.healthclub.fragments;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.event.ContentWrapper;
import com.jalvelix.healthclub.util.BusProvider;
import com.jalvelix.healthclub.widget.AutoHeightCalendarPickerView;
import com.jalvelix.healthclub.widget.CalendarStatusDecorator;
import com.squareup.otto.Subscribe;
import com.squareup.timessquare.CalendarCellDecorator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CalendarItemFragment extends BaseFragment {
    @InjectView(R.id.calendar_view)
    AutoHeightCalendarPickerView calendarPickerView;

    Date startDate;
    Date endDate;

    /**
     * Both dates must be non-null because getTime is called on them; only their millisecond values
     * are kept.
     */
    public static CalendarItemFragment newInstance(Date minDate, Date maxDate) {
        CalendarItemFragment fragment = new CalendarItemFragment();
        Bundle args = new Bundle();
        args.putLong("MIN_DATE", minDate.getTime());
        args.putLong("MAX_DATE", maxDate.getTime());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy ties the subscription to the fragment's
        // lifetime, not to its view.
        BusProvider.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getBus().unregister(this);
    }

    @Subscribe
    public void onPlanInfoLoadEvent(ContentWrapper wrapper) {
        // A wrapper with null content leaves the current decorators in place.
        if (wrapper.content != null) {
            CalendarStatusDecorator decorator = new CalendarStatusDecorator(wrapper.content);
            List<CalendarCellDecorator> decorators = new ArrayList<>(1);
            decorators.add(decorator);
            // setDecorators swaps in the whole list, so a later event replaces the earlier
            // decorator rather than adding to it.
            calendarPickerView.setDecorators(decorators);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_calendar_item, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);

        long min = getArguments().getLong("MIN_DATE");
        startDate = new Date(min);
        long max = getArguments().getLong("MAX_DATE");
        endDate = new Date(max);
        // An empty range is widened to one day
        if (startDate.getTime() == endDate.getTime()) {
            // Example: if both arguments hold T, the end becomes T + 86,400,000 ms and lies
            // strictly after the start.
            endDate = new Date(max + DateUtils.DAY_IN_MILLIS);
        }
        // Locale.CHINA fixes the month and weekday names regardless of the device locale, and
        // displayOnly turns off date selection.
        calendarPickerView.init(startDate, endDate, Locale.CHINA).displayOnly();
    }
}
