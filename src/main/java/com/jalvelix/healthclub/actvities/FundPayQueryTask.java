/*
 * Checks the outcome of a payment query. If the response reports success, it returns the order
 * amount to the caller and closes FundPayActivity.
 */
package com.jalvelix.healthclub.actvities;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.model.FundPayQueryResponse;

public class FundPayQueryTask extends ActivityAsyncTask<FundPayQueryResponse> {
    final FundPayActivity activity;

    public FundPayQueryTask(FundPayActivity activity, BaseActivity bActivity, String dialogContent) {
        super(bActivity, dialogContent);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(FundPayQueryResponse result) {
        // A null or unsuccessful response does nothing: no toast is shown and the screen stays
        // open.
        if (result != null && result.isSuccess()) {
            Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
            Intent data = new Intent();
            // The caller receives amountValue under the key money, together with RESULT_OK.
            data.putExtra("money", activity.amountValue);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }
}
