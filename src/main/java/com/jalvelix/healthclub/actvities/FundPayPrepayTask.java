/*
 * Chains the payment steps: a successful prepay request hands the returned Alipay payment to a
 * FundPayResultTask, which runs the payment.
 */
package com.jalvelix.healthclub.actvities;

import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.model.AlipayPayment;

class FundPayPrepayTask extends ActivityAsyncTask<AlipayPayment> {
    final FundPayActivity activity;

    public FundPayPrepayTask(FundPayActivity activity, BaseActivity bActivity, String dialogContent) {
        super(bActivity, dialogContent);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(AlipayPayment result) {
        // getActivity() supplies this task's host activity to the next task.
        new FundPayResultTask(activity, getActivity()).execute(result);
    }

}
