/*
 * Receives one page of money records for the balance detail screen and converts them to credit-log
 * items for the activity's adapter. onFinished stops the pull-to-refresh spinner whether the call
 * succeeded or failed.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.Toast;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.model.CreditLog;
import com.jalvelix.healthclub.model.MoneyRecord;
import com.jalvelix.healthclub.model.PageResult;
import com.jalvelix.healthclub.util.CollectionUtils;

import java.util.List;

public class BalanceDetailCallback extends ActivityAsyncTask<PageResult<MoneyRecord>> {
    public BalanceDetailCallback(BalanceDetailActivity activity, BaseActivity activity1) {
        super(activity1);
        this.activity = activity;
    }

    final BalanceDetailActivity activity;

    @Override
    protected void onSuccess(PageResult<MoneyRecord> data) {
        List<CreditLog> list = MoneyRecord.toCreditList(data.getRows());
        // Page 0 means a fresh load, so existing items are cleared first. A later page with no
        // rows shows a "no more data" toast, and the empty list is still appended.
        if (activity.page == 0) {
            activity.creditAdapter.clearItems(true);
        } else if (CollectionUtils.isEmpty(data.getRows())) {
            Toast.makeText(activity, R.string.no_more_data, Toast.LENGTH_SHORT).show();
        }
        activity.creditAdapter.addItems(list);
        // The next offset is the returned page number times 20, so pageNo 2 stores 40.
        activity.page = data.getPageNo() * 20;
    }

    @Override
    protected void onFinished() {
        super.onFinished();
        activity.refreshLayout.setRefreshing(false);
    }
}
