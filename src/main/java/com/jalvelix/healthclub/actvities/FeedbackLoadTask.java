/*
 * Loads the preset feedback phrases, appends them to the report screen's quickMessages and
 * refreshes the adapter. An empty result leaves both untouched.
 */
package com.jalvelix.healthclub.actvities;

import com.jalvelix.healthclub.api.ActivityAsyncTask;

import java.util.List;

class FeedbackLoadTask extends ActivityAsyncTask<List<String>> {
    final ReportActivity activity;

    public FeedbackLoadTask(ReportActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(List<String> feedbacks) {
        if (feedbacks.size() > 0) {
            this.activity.quickMessages.addAll(feedbacks);
            this.activity.adapter.notifyDataSetChanged();
        }
    }
}
