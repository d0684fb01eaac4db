package com.jalvelix.healthclub.fragments;

import android.widget.Toast;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.actvities.BaseActivity;
import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.model.KnowledgeItem;
import com.jalvelix.healthclub.model.PageResult;
import com.jalvelix.healthclub.util.CollectionUtils;

import java.util.List;

class KnowledgeListCallback extends ActivityAsyncTask<PageResult<KnowledgeItem>> {
    final KnowledgeFragment knowledgeFragment;
    // Offset this request was issued for.
    private final int requestOffset;

    public KnowledgeListCallback(KnowledgeFragment knowledgeFragment, BaseActivity activity) {
        super(activity);
        this.knowledgeFragment = knowledgeFragment;
        this.requestOffset = knowledgeFragment.pageIndex;
    }

    @Override
    protected void onSuccess(PageResult<KnowledgeItem> value) {
        if (requestOffset != knowledgeFragment.pageIndex) {
            // A newer load has replaced the one this response belongs to.
            return;
        }
        List<KnowledgeItem> list = value.getRows();
        // An offset of 0 means a fresh load, so the list is cleared before appending. Later pages only
        // show a toast when they come back empty.
        if (requestOffset == 0) {
            knowledgeFragment.adapter.clearItems(false);
        } else {
            if (CollectionUtils.isEmpty(value.getRows())) {
                Toast.makeText(knowledgeFragment.activity, R.string.no_more_data, Toast.LENGTH_SHORT).show();
            }
        }
        knowledgeFragment.adapter.addItems(list);
        // Stores a row offset, not a page number. getPageNo() 3 gives 60, with pages of 20.
        knowledgeFragment.pageIndex = value.getPageNo() * 20;
    }

    @Override
    protected void onFinished() {
        super.onFinished();
        // Stops the pull-to-refresh spinner once the request ends.
        knowledgeFragment.refreshLayout.setRefreshing(false);
    }
}
