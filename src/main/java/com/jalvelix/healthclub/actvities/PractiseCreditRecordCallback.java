/*
 * Fills the activity's credit log list from one page of credit records, converting each record to
 * a log entry and tracking the offset of the next load in the activity.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.Toast;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.model.CreditLog;
import com.jalvelix.healthclub.model.CreditRecord;
import com.jalvelix.healthclub.model.PageResult;
import com.jalvelix.healthclub.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class PractiseCreditRecordCallback extends ActivityAsyncTask<PageResult<CreditRecord>> {

    final PractiseCreditActivity activity;

    public PractiseCreditRecordCallback(PractiseCreditActivity activity, BaseActivity activity1) {
        super(activity1);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(PageResult<CreditRecord> data) {
        List<CreditRecord> creditRecordList = data.getRows();
        // An offset of 0 means a first load, so old items are cleared. On later pages an empty
        // result shows a no-more-data toast and adds nothing.
        if (activity.offset == 0) {
            activity.creditAdapter.clearItems(true);
        } else if (CollectionUtils.isEmpty(data.getRows())) { // 如果加载的不是第一页,则检测是否有更多数据
            Toast.makeText(activity, R.string.no_more_data, Toast.LENGTH_SHORT).show();
        }
        List<CreditLog> creditLogList = new ArrayList<>();
        for (CreditRecord cr : creditRecordList) {
            CreditLog cl = cr.toCredit();
            creditLogList.add(cl);
        }
        activity.creditAdapter.addItems(creditLogList);
        // The next offset is pageNo times 20, e.g. page 3 gives 60; any page gives a nonzero
        // offset, so the next load appends instead of clearing.
        activity.offset = data.getPageNo() * 20;
    }

    @Override
    protected void onFinished() {
        super.onFinished();
        activity.refreshLayout.setRefreshing(false);
    }
}
