/*
 * Applies one page of users to StrangerFragment. When the fragment's page is 0, the adapter is put
 * in refresh mode before the rows are added; a later page is appended. The page field then moves
 * forward for the next bottom pull.
 */
package com.jalvelix.healthclub.fragments;

import android.widget.Toast;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.actvities.BaseActivity;
import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.model.PageResult;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.util.CollectionUtils;

import java.util.List;

class StrangerCallback extends ActivityAsyncTask<PageResult<User>> {
    final StrangerFragment strangerFragment;

    public StrangerCallback(StrangerFragment strangerFragment, BaseActivity activity) {
        super(activity);
        this.strangerFragment = strangerFragment;
    }

    /**
     * The empty body does not call super.onError, so the base class's error handling is skipped
     * for this request.
     */
    @Override
    protected void onError(int code, String message) {
    }

    @Override
    protected void onSuccess(PageResult<User> value) {
        List<User> list = value.getRows();
        // An offset of 0 means a fresh load, so setRefresh(true) runs before appending. Later pages show a
        // toast only when empty.
        if (strangerFragment.page == 0) {
            strangerFragment.adapter.setRefresh(true);
        } else {
            if (CollectionUtils.isEmpty(value.getRows())) {
                Toast.makeText(strangerFragment.activity, R.string.no_more_data, Toast.LENGTH_SHORT).show();
            }
        }
        strangerFragment.adapter.addItems(list);
        // The next offset is pageNo times 20, the page size StrangerFragment requests; a response
        // with pageNo 2 sets page to 40.
        strangerFragment.page = value.getPageNo() * 20;
    }

    @Override
    protected void onFinished() {
        // super.onFinished() is not called here; only the refresh indicator is stopped.
        strangerFragment.refreshLayout.setRefreshing(false);
    }
}
