/*
 * Shows the name and date range of the plan held by PractiseRecord, and from there starts a fund
 * payment or closes. Without a stored plan, the texts stay as the layout sets them and the fund
 * button does nothing.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.model.ExercisePlan;
import com.jalvelix.healthclub.util.DateUtils2;
import com.jalvelix.healthclub.util.PractiseRecord;

/**
 * Introduces the current plan and offers to back it with an exercise fund.
 */
public class PlanIntroActivity extends BaseActivity {
    @InjectView(R.id.plan_name) TextView planName;
    @InjectView(R.id.plan_date) TextView planDate;
    ExercisePlan plan;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PlanIntroActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plan_intro;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
        enableHomeAsUp();
        setStatusBarColor(R.color.primary_dark);
        plan = PractiseRecord.getPractisePlan();
        if (plan != null) {
            planName.setText(plan.getExercisePlanName());
            // Dates are formatted by DateUtils2 and joined as "start ~ end", the same way as on
            // the plan detail screen.
            planDate.setText(DateUtils2.formatDate(plan.getStartDate()) + " ~ " + DateUtils2.formatDate(plan.getEndDate()));
        }
    }

    @OnClick(R.id.btn_fund_plan)
    public void payFund() {
        if (plan != null) {
            // The payment screen gets the plan id as ORDER_ID and the fixed type EXERCISE_FUND,
            // and is started for a result with request code 1.
            Intent intent = new Intent(this, FundPayActivity.class);
            intent.putExtra("ORDER_ID", plan.getId());
            intent.putExtra("ORDER_TYPE", "EXERCISE_FUND");
            startActivityForResult(intent, 1);
        }
    }

    @OnClick(R.id.btn_back_home)
    public void backHome() {
        // Only finishes, returning to the screen that started this one.
        finish();
    }
}
