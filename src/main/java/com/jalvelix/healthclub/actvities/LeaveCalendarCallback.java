/*
 * Takes the exercise plan returned for the leave screen and wraps it in a CalendarStatusDecorator.
 * It stores the decorator on the activity and installs it on the calendar view.
 */
package com.jalvelix.healthclub.actvities;

import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.model.ExercisePlan;
import com.jalvelix.healthclub.widget.CalendarStatusDecorator;
import com.squareup.timessquare.CalendarCellDecorator;

import java.util.ArrayList;
import java.util.List;

class LeaveCalendarCallback extends ActivityAsyncTask<ExercisePlan> {
    public LeaveCalendarCallback(AskForLeaveActivity activity, BaseActivity activity1) {
        super(activity1);
        this.activity = activity;
    }

    final AskForLeaveActivity activity;

    @Override
    protected void onSuccess(ExercisePlan result) {
        activity.leaveStatusMap = new CalendarStatusDecorator(result);
        // setDecorators receives a one-element list, so this decorator replaces any the calendar
        // had before.
        List<CalendarCellDecorator> list = new ArrayList<CalendarCellDecorator>(1);
        list.add(activity.leaveStatusMap);
        activity.calendarPickerView.setDecorators(list);
    }
}
