/*
 * Alipay payment callback for FundPayActivity. On success it shows a toast and returns the stored
 * amount to the caller with RESULT_OK, then closes the screen.
 */
package com.jalvelix.healthclub.actvities;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.jalvelix.healthclub.actvities.pay.AlipayPayTask;

class FundPayResultTask extends AlipayPayTask {
    final FundPayActivity activity;

    public FundPayResultTask(FundPayActivity activity, BaseActivity bActivity) {
        super(bActivity);
        this.activity = activity;
    }

    @Override
    public void onPaySuccess() {
        Toast.makeText(activity, "支付成功。", Toast.LENGTH_SHORT).show();
        Intent data = new Intent();
        // amountValue holds whatever FundPayInfoTask last stored.
        data.putExtra("money", activity.amountValue);
        // setResult has to come before finish, so the caller receives the amount.
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    @Override
    public void onPayFailure() {
    }
}
