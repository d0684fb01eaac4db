/*
 * Completes a coupon exchange made from CashCouponActivity: on success it opens the lottery
 * success screen, marks the session user as VIP, posts an empty event so bus listeners refresh,
 * then closes the coupon screen.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.Toast;

import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.event.EmptyBean;
import com.jalvelix.healthclub.util.BusProvider;
import com.jalvelix.healthclub.util.UserSession;

class ExchangeTask extends ActivityAsyncTask<Void> {
	final CashCouponActivity activity;
	public ExchangeTask(CashCouponActivity activity, BaseActivity baseActivity, String type) {
		super(baseActivity, type);
		this.activity = activity;
	}

	@Override
	protected void onSuccess(Void result) {
		Toast.makeText(activity, "兑换成功。。", Toast.LENGTH_SHORT).show();
		ExchangeSuceessActivity.startForLottery(activity, "lottery");
		// The changed user is stored back so later reads of the session see the VIP flag.
		User user = UserSession.getCurrentUser();
		user.setIsVip(1);
		UserSession.setCurrentUser(user);
		BusProvider.getBus().post(new EmptyBean());
		activity.finish();
	}

	@Override
	protected void onError(int errorCode, String message) {
		super.onError(errorCode, message);
	}
}
