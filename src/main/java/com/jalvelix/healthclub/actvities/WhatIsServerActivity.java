/*
 * Info screen whose buttons depend on how it was opened: with the back-home flag set it offers
 * only a way home, otherwise it offers the exchange and plan actions. It adds itself to
 * activityStack in onCreate, and both the plan and home buttons call finishAll after starting
 * their next screen.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvelix.healthclub.AppConstants;
import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.util.PractiseRecord;

public class WhatIsServerActivity extends BaseActivity {

	@InjectView(R.id.btn_back_home)
	Button btnBackHome;
	@InjectView(R.id.btn_exchange_server)
	Button btnExchangeServer;
	@InjectView(R.id.btn_plan)
	Button btnPlan;

	boolean fromHome;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_what_is_server;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		enableHomeAsUp();
		setStatusBarColor(R.color.primary_dark);
		ButterKnife.inject(this);
		// A missing extra counts as false, which shows the exchange and plan buttons.
		fromHome = getIntent().getBooleanExtra(AppConstants.IS_BACK_HOME, false);
		updateButtons(fromHome);
		activityStack.add(this);
	}

	public void updateButtons(boolean isFromHome) {
		if (isFromHome) {
			btnBackHome.setVisibility(View.VISIBLE);
			// INVISIBLE, not GONE, keeps the hidden buttons' space so the layout does not shift
			// between modes.
			btnExchangeServer.setVisibility(View.INVISIBLE);
			btnPlan.setVisibility(View.INVISIBLE);
		} else {
			btnBackHome.setVisibility(View.INVISIBLE);
			btnExchangeServer.setVisibility(View.VISIBLE);
			btnPlan.setVisibility(View.VISIBLE);
		}
	}

	@OnClick(R.id.btn_exchange_server)
	public void exchangeServer() {
		CashCouponActivity.start(this, getResources().getString(R.string.btn_go_plan), false, "");
	}

	@OnClick(R.id.btn_plan)
	public void Plan() {
		PractiseActivity.start(this, PractiseRecord.getCurrentStep());
		finishAll();
	}

	@OnClick(R.id.btn_back_home)
	public void backHome() {
		MainActivity.start(this, false);
		finishAll();
	}

	/**
	 * Callers pick the mode here; true shows only the home button.
	 */
	public static void start(Context context, boolean isBackHome) {
		Intent intent = new Intent(context, WhatIsServerActivity.class);
		intent.putExtra(AppConstants.IS_BACK_HOME, isBackHome);
		context.startActivity(intent);
	}
}
