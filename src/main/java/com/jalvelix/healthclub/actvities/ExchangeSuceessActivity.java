/*
 * Shows a success screen with a transparent toolbar whose menu clicks go to
 * ExchangeSuccessMenuListener, a button back to the main screen, and a button to the server
 * explanation screen. Unlike CustomSuccessActivity, it adds itself to activityStack without
 * clearing it first.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvelix.healthclub.R;

public class ExchangeSuceessActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_suceess;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableHomeAsUp();
        ButterKnife.inject(this);
        setStatusBarColor(R.color.primary_dark);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        activityStack.add(this);
        toolbar.setOnMenuItemClickListener(new ExchangeSuccessMenuListener(this));
    }

    public static void startForLottery(Context context,String forLottery) {
        Intent intent = new Intent(context, ExchangeSuceessActivity.class);
        intent.putExtra("forLottery", forLottery);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_back_home)
    public void backHome() {
        // Starts MainActivity first, then calls finishAll; onCreate has already put this activity
        // on activityStack.
        MainActivity.start(this, false);
        finishAll();
    }

    @OnClick(R.id.iv_vip_server)
    public void serverDesc() {
        WhatIsServerActivity.start(this, true);
    }
}
