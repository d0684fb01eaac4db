/*
 * Opens PhotoPreviewActivity for the race's face URL when the bound view is clicked.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import com.jalvelix.healthclub.util.StringUtils;

class RacePhotoClickListener implements View.OnClickListener {
    final RaceTimeActivity activity;

    RacePhotoClickListener(RaceTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String url = activity.race.getFaceUrl();
        // A null or empty URL makes the click do nothing.
        if (StringUtils.isNotEmpty(url)) {
            PhotoPreviewActivity.start(activity, url);
        }
    }
}
