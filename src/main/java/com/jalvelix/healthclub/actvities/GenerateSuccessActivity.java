/*
 * A screen with two exits: one finishes it and opens PlanIntroActivity, the other only finishes
 * it. It registers on the event bus in onCreate and unregisters in onDestroy, so it stays
 * subscribed for its whole lifetime, even while hidden.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.util.BusProvider;

public class GenerateSuccessActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_generate_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
        setStatusBarColor(R.color.black);
        enableHomeAsUp();
        BusProvider.getBus().register(this);
    }
    @OnClick(R.id.btn_fund_plan)
    public void fundPlan() {
        // finish only schedules destruction, so this activity can still be used as the context to
        // start PlanIntroActivity on the next line.
        finish();
        PlanIntroActivity.start(this);
    }

    @OnClick(R.id.btn_back_home)
    public void backHome() {
        finish();
    }
    public static void start(Context context) {
        context.startActivity(new Intent(context, GenerateSuccessActivity.class));
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getBus().unregister(this);
    }

}
