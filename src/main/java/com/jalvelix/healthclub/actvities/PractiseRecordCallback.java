/*
 * Fills the activity's exercise plan history from one page of results and stops the swipe refresh
 * indicator once the base task finishes.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.Toast;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.model.ExercisePlan;
import com.jalvelix.healthclub.model.PageResult;
import com.jalvelix.healthclub.util.CollectionUtils;

class PractiseRecordCallback extends ActivityAsyncTask<PageResult<ExercisePlan>> {

    final PractiseRecordActivity activity;

    public PractiseRecordCallback(PractiseRecordActivity activity, BaseActivity activity1) {
        super(activity1);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(PageResult<ExercisePlan> data) {
        // pageIndex 0 clears the list first; on later pages an empty result only shows a
        // no-more-data toast.
        if (activity.pageIndex == 0) {
            activity.historyAdapter.clearItems(true);
        } else if (CollectionUtils.isEmpty(data.getRows())) { // 如果加载的不是第一页,则检测是否有更多数据
            Toast.makeText(activity, R.string.no_more_data, Toast.LENGTH_SHORT).show();
        }
        activity.historyAdapter.addItems(data.getRows());
        // pageIndex stores pageNo times 20 rather than the page number; page 2 gives 40, so only
        // the first load sees 0.
        activity.pageIndex = data.getPageNo() * 20;
    }

    @Override
    protected void onFinished() {
        super.onFinished();
        activity.swipeRefreshLayout.setRefreshing(false);
    }
}
