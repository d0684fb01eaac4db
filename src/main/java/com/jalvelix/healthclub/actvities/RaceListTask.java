package com.jalvelix.healthclub.actvities;

import android.widget.Toast;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.model.PageResult;
import com.jalvelix.healthclub.model.Race;
import com.jalvelix.healthclub.util.CollectionUtils;

import java.util.List;

class RaceListTask extends ActivityAsyncTask<PageResult<Race>> {
    final RaceTimeActivity activity;

    public RaceListTask(RaceTimeActivity activity, BaseActivity activity1) {
        super(activity1);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(PageResult<Race> result) {
        List<Race> activities = result.getRows();
        // An offset of 0 marks a fresh load, so the adapter is cleared before the rows are
        // added.
        if (this.activity.offset == 0) {
            this.activity.adapter.clearItems(false);
        } else {
            // An empty later page only shows a toast, and addItems still runs.
            if (CollectionUtils.isEmpty(result.getRows())) {
                Toast.makeText(this.activity, R.string.no_more_data, Toast.LENGTH_SHORT).show();
            }
        }
        this.activity.adapter.addItems(activities);
        // The next offset assumes pages of 20, e.g. page 3 gives offset 60.
        this.activity.offset = result.getPageNo() * 20;

    }

    @Override
    protected void onFinished() {
        this.activity.refreshLayout.setRefreshing(false);
    }
}
