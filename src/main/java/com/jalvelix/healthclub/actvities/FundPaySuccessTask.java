/*
 * Callback for a payment confirmation request. On success it returns the activity's amountValue
 * under money with RESULT_OK and closes FundPayActivity.
 */
package com.jalvelix.healthclub.actvities;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.jalvelix.healthclub.api.ActivityAsyncTask;

class FundPaySuccessTask extends ActivityAsyncTask<Void> {
    final FundPayActivity activity;

    public FundPaySuccessTask(FundPayActivity activity, BaseActivity bActivity) {
        super(bActivity);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Void result) {
        Toast.makeText(activity, "支付成功。", Toast.LENGTH_SHORT).show();
        Intent data = new Intent();
        data.putExtra("money", activity.amountValue);
        // The result is set before finish so the caller receives it.
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
