package com.jalvelix.healthclub.actvities;

import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.model.OrderPayment;

class FundPayInfoTask extends ActivityAsyncTask<OrderPayment> {
    final FundPayActivity activity;

    public FundPayInfoTask(FundPayActivity activity, BaseActivity bActivity) {
        super(bActivity);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(OrderPayment result) {
        // Stores the order total in amountValue, which every payment success path returns under
        // "money".
        activity.amountValue = result.getTotal();
        activity.showPayInfo(result);
    }
}
