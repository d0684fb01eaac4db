/*
 * Shows a success screen with three onward actions: opening the server explanation screen, opening
 * the cash-coupon screen, or returning to the practice screen at PractiseRecord's current step. On
 * creation it makes the toolbar transparent and resets the shared activityStack so that this
 * activity is its only entry.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.util.PractiseRecord;

public class CustomSuccessActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableHomeAsUp();
        setStatusBarColor(R.color.primary_dark);
        ButterKnife.inject(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        // Clears the inherited stack before adding this activity, so entries for earlier screens
        // are dropped.
        activityStack.clear();
        activityStack.add(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CustomSuccessActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.tv_vip_server)
    public void vipServer() {
        WhatIsServerActivity.start(this, false);
    }

    @OnClick(R.id.iv_exchange_server)
    public void exchangeServer() {
        String buttonMessage = getResources().getString(R.string.btn_go_plan);
        CashCouponActivity.start(this,buttonMessage, false ,"");
    }

    @OnClick(R.id.iv_go_plan)
    public void goPlan() {
        // finishAll is called before the practice screen is started.
        finishAll();
        PractiseActivity.start(this, PractiseRecord.getCurrentStep());
    }

}
