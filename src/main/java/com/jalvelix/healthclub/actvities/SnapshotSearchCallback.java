/*
 * Fills the activity's snapshot list from one page of daily exercise records and stops the refresh
 * indicator after the base task finishes.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.Toast;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.model.PageResult;
import com.jalvelix.healthclub.model.UserExerciseDaily;
import com.jalvelix.healthclub.util.CollectionUtils;

class SnapshotSearchCallback extends ActivityAsyncTask<PageResult<UserExerciseDaily>> {

    final PractiseSnapshotSearchActivity activity;

    public SnapshotSearchCallback(PractiseSnapshotSearchActivity activity, BaseActivity activity1) {
        super(activity1);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(PageResult<UserExerciseDaily> data) {
        // A null result leaves the list and pageIndex unchanged.
        if (data != null) {
            if (activity.pageIndex == 0) {
                activity.snapshotAdapter.clearItems(true);
            } else if (CollectionUtils.isEmpty(data.getRows())) { // 如果加载的不是第一页,则检测是否有更多数据
                Toast.makeText(activity, R.string.no_more_data, Toast.LENGTH_SHORT).show();
            }
            activity.snapshotAdapter.addItems(data.getRows());
            // pageIndex holds pageNo times 20, e.g. page 1 gives 20, so later loads append instead
            // of clearing.
            activity.pageIndex = data.getPageNo() * 20;
        }
    }

    @Override
    protected void onFinished() {
        super.onFinished();
        activity.refreshLayout.setRefreshing(false);
    }
}
