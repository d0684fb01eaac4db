/*
 * Loads one report's details and fills the report-detail screen. The informer's avatar is loaded
 * with Picasso only when its face URL is non-empty. A TEXT message goes into the message view. Any
 * other type shows the audio icon and red dot, hides the text view, and makes a tap on the message
 * row start playback through ReportInfoPlayClick.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.model.RaceArbitration;
import com.jalvelix.healthclub.util.StringUtils;
import com.squareup.picasso.Picasso;

class ReportInfoTask extends ActivityAsyncTask<RaceArbitration> {
    final ReportInfoActivity activity;

    public ReportInfoTask(ReportInfoActivity reportInfoActivity, BaseActivity activity) {
        super(activity);
        this.activity = reportInfoActivity;
    }

    @Override
    protected void onSuccess(RaceArbitration raceArbitration) {
        // This is enabled before the null check, so the message view becomes usable even when no
        // report comes back.
        this.activity.message.setEnabled(true);
        if (raceArbitration != null) {
            if (StringUtils.isNotEmpty(raceArbitration.getInformer().getFaceUrl())) {
                Picasso.with(this.activity.avatar.getContext()).load(raceArbitration.getInformer().getFaceUrl()).noFade().into(this.activity.avatar);
            }
            if ("TEXT".equals(raceArbitration.getMessageType())) {
                this.activity.message.setText(raceArbitration.getMessage());
            } else {
                this.activity.ivLeft.setVisibility(View.VISIBLE);
                this.activity.redPoint.setVisibility(View.VISIBLE);
                this.activity.message.setVisibility(View.GONE);
                this.activity.rlMessage.setOnClickListener(new ReportInfoPlayClick(this, raceArbitration));
            }
        }
    }
}
