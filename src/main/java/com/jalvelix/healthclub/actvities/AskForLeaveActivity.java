/*
 * onCreate limits the calendar to the current plan's date range and requests the plan's details
 * through LeaveCalendarCallback. askForLeave reads the chosen date and looks its status up in
 * leaveStatusMap. It then opens a confirmation dialog whose two buttons go to one of two listener
 * pairs.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.model.ExercisePlan;
import com.jalvelix.healthclub.util.DateUtils2;
import com.jalvelix.healthclub.util.PractiseRecord;
import com.jalvelix.healthclub.widget.CalendarStatusDecorator;
import com.jalvelix.healthclub.widget.CustomDialogBuilder;
import com.squareup.timessquare.CalendarPickerView;

import java.util.Date;

/**
 * A calendar of the current plan. A picked day is asked for leave, or, when it is already a leave
 * day, the leave is cancelled.
 */
public class AskForLeaveActivity extends BaseActivity {
    @InjectView(R.id.calendar_view) CalendarPickerView calendarPickerView;
    ExercisePlan currentPlan;
    /**
     * This class only reads the map; until it is set, every picked day counts as not on leave.
     */
    CalendarStatusDecorator leaveStatusMap;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AskForLeaveActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask_for_leave;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
        enableHomeAsUp();
        setStatusBarColor(R.color.primary_dark);
        currentPlan = PractiseRecord.getPractisePlan();
        // Without a plan the calendar is never initialised and no details are requested, so
        // leaveStatusMap stays null.
        if (currentPlan != null) {
            calendarPickerView.init(currentPlan.getStartDate(), currentPlan.getEndDate());
            new LeaveCalendarCallback(this, this).execute(RetrofitClient.getCourseApi().getExercisePlanInfo(currentPlan.getId()));
        }
    }

    @OnClick(R.id.btn_ask_for_leave)
    public void askForLeave() {
        Date date = calendarPickerView.getSelectedDate();
        if (date == null) {
            return;
        }
        // The key is DateUtils2.formatDayStart of the picked date, so the map must be keyed the
        // same way. A null map or an absent key yields null.
        Integer icon = leaveStatusMap == null ? null : leaveStatusMap.getStatusIcons().get(DateUtils2.formatDayStart(date));
        CustomDialogBuilder builder = new CustomDialogBuilder(this).setTitle("温馨提示");
        // icon is checked for null first because comparing it with the int id unboxes it. Only the
        // leave icon leads to the cancel dialog; any other status, or none, leads to the request
        // dialog.
        if (icon != null && icon == R.drawable.ic_status_leave) {
            builder.setMessage("取消" + DateUtils2.formatDate(date) + "的请假？")
                    .setPositiveButton("确定", new LeaveDateConfirmListener(this, date))
                    .setNegativeButton("取消", new LeaveDismissListener(this));
        } else {
            builder.setMessage("确定" + DateUtils2.formatDate(date) + "请假？")
                    .setPositiveButton("确定", new AskForLeaveConfirmListener(this, date))
                    .setNegativeButton("取消", new AskLeaveDismissListener(this));
        }
        builder.create().show();
    }
}
