/*
 * Reads the stored practise plan, fills in its date range and percent, and adds a calendar
 * fragment covering the plan's span. Two requests follow: statistics right after the plan is
 * shown, and plan info only once the calendar first reports its height over the event bus. The
 * activity registers with the bus in onCreate and unregisters in onDestroy. Three buttons lead to
 * the fund intro, the practise history and a confirmation dialog for ending the plan.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.event.IntValue;
import com.jalvelix.healthclub.fragments.CalendarPickerFragment;
import com.jalvelix.healthclub.model.ExercisePlan;
import com.jalvelix.healthclub.util.DateUtils2;
import com.jalvelix.healthclub.util.PractiseRecord;
import com.jalvelix.healthclub.util.BusProvider;
import com.jalvelix.healthclub.widget.CustomDialogBuilder;
import com.squareup.otto.Subscribe;

/**
 * The current plan: its dates, progress, totals and a month calendar of day states. From here the
 * plan can be funded, its history opened, or the plan terminated.
 */
public class PlanDetailActivity extends BaseActivity {
    @InjectView(R.id.fragment_container) View fragment_container;
    @InjectView(R.id.plan_date) TextView planDate;
    @InjectView(R.id.plan_progress) TextView planProgress;
    @InjectView(R.id.total_action) TextView totalAction;
    @InjectView(R.id.action_duration) TextView actionDuration;
    @InjectView(R.id.total_calories) TextView totalCalories;
    /**
     * The plan on display; showPlan replaces it, and onCalendarHeight uses its id for the info
     * request.
     */
    ExercisePlan plan;
    /**
     * Stays false until the first height event, after which it blocks any further plan info
     * request.
     */
    boolean planInfoAsked;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PlanDetailActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plan_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
        enableHomeAsUp();
        setStatusBarColor(R.color.primary_dark);
        BusProvider.getBus().register(this);
        plan = PractiseRecord.getPractisePlan();
        // Without a stored plan nothing is shown or requested and no calendar is added, so no
        // height event comes from it.
        if (plan != null) {
            showPlan(plan);
            new PlanStatsCallback(this, this).execute(RetrofitClient.getCourseApi().getExercisePlanStatistics(plan.getId()));
        }
    }

    @Override
    protected void onDestroy() {
        // The bus is unregistered after super.onDestroy, so an event posted in between can still
        // reach this activity.
        super.onDestroy();
        BusProvider.getBus().unregister(this);
    }

    /**
     * Can run more than once with a newer plan: the texts are overwritten, so a percent of 40
     * shows "40%". The calendar is added only while the container holds no fragment, so repeat
     * calls, and a recreated activity whose fragment was restored, keep a single calendar.
     */
    void showPlan(ExercisePlan plan) {
        this.plan = plan;
        // The two dates are formatted by DateUtils2 and joined as "start ~ end".
        planDate.setText(DateUtils2.formatDate(plan.getStartDate()) + " ~ " + DateUtils2.formatDate(plan.getEndDate()));
        planProgress.setText(plan.getPercent() + "%");
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, CalendarPickerFragment.newInstance(plan.getStartDate(), plan.getEndDate()))
                    .commit();
        }
    }

    /**
     * The month page reports its height; the container grows to it. The month pages exist by then,
     * so the plan info is asked for at the first report: its answer reaches them.
     */
    @Subscribe
    public void onCalendarHeight(IntValue event) {
        fragment_container.post(new FragmentHeightRunnable(this, event));
        // Later height reports only resize the container; the flag makes the plan info request go
        // out once per activity instance.
        if (!planInfoAsked) {
            planInfoAsked = true;
            new PlanDetailCallback(this, this).execute(RetrofitClient.getCourseApi().getExercisePlanInfo(plan.getId()));
        }
    }

    @OnClick(R.id.btn_join_fund)
    public void joinFundPlan() {
        // Opens the intro screen, which shows the same stored plan and offers the fund payment.
        PlanIntroActivity.start(this);
    }

    @OnClick(R.id.practise_history)
    public void practiseHistory() {
        startActivity(new Intent(this, PractiseRecordActivity.class));
    }

    @OnClick(R.id.btn_terminate)
    public void terminateExercisePlan() {
        // Nothing is ended here; the outcome is left to the dialog's buttons, whose listeners both
        // receive this activity.
        new CustomDialogBuilder(this).setTitle("温馨提示").setMessage("确定要终止当前的锻炼计划吗？")
                .setPositiveButton("确定", new TerminatePlanConfirmListener(this))
                .setNegativeButton("取消", new DismissDialogListener2(this))
                .create()
                .show();
    }
}
