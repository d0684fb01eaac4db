/*
 * On success, reads the totalSize entry of the response map as text, stores it in the activity's
 * videoUrl field and shows it on the go button. A null map or a missing entry leaves both
 * unchanged.
 */
package com.jalvelix.healthclub.actvities;

import com.jalvelix.healthclub.api.ActivityAsyncTask;

import java.util.Map;

class TotalSizeCallback extends ActivityAsyncTask<Map<String, Object>> {
    final PractiseActivity activity;

    public TotalSizeCallback(PractiseActivity activity, BaseActivity activity1) {
        super(activity1);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Map<String, Object> data) {
        if (data != null && data.get("totalSize") != null) {
            activity.videoUrl = data.get("totalSize").toString();
            activity.portraitPresenter.updateGoButtonText(activity.videoUrl);
        }
    }
}
