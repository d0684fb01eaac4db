/*
 * Applies one page of withdrawal records to the record screen's adapter. A first page is flagged
 * to the adapter as a refresh, later pages are appended, and the activity's offset is advanced for
 * the next request. The refresh spinner is stopped once the task finishes.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.Toast;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.model.PageResult;
import com.jalvelix.healthclub.model.RetrieveRecord;
import com.jalvelix.healthclub.util.CollectionUtils;

import java.util.List;

class WithdrawalListTask extends ActivityAsyncTask<PageResult<RetrieveRecord>> {

    final RecordWithdrawalActivity activity;

    public WithdrawalListTask(RecordWithdrawalActivity activity, BaseActivity activity1) {
        super(activity1);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(PageResult<RetrieveRecord> result) {
        List<RetrieveRecord> activities = result.getRows();
        if (this.activity.offset == 0) {
            this.activity.adapter.setRefresh(true);
        } else {
            // An empty later page only shows a toast; addData still runs with those rows.
            if (CollectionUtils.isEmpty(result.getRows())) {
                Toast.makeText(this.activity, R.string.no_more_data, Toast.LENGTH_SHORT).show();
            }
        }
        this.activity.adapter.addData(activities);
        // The offset is the returned page number times 20 rows; for example, page 3 gives 60.
        this.activity.offset = result.getPageNo() * 20;

    }

    @Override
    protected void onFinished() {
        super.onFinished();
        this.activity.refreshLayout.setRefreshing(false);
    }
}
