/*
 * Click handler that calls CashCouponActivity.payServer; the debouncing base class ignores rapid
 * repeat clicks, so one tap gives one call.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayServerClickListener extends DebouncingOnClickListener {
	final CashCouponActivity$$ViewInjector injector;
	final CashCouponActivity activity;

	PayServerClickListener(CashCouponActivity$$ViewInjector viewInjector, CashCouponActivity activity) {
		this.injector = viewInjector;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.payServer();
	}
}
