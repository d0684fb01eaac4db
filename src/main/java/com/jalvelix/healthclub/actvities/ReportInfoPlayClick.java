package com.jalvelix.healthclub.actvities;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.model.RaceArbitration;

import java.io.IOException;

class ReportInfoPlayClick implements View.OnClickListener {
    final ReportInfoTask holder;
    final RaceArbitration reportInfo;

    ReportInfoPlayClick(ReportInfoTask reportInfoTask, RaceArbitration raceArbitration) {
        this.holder = reportInfoTask;
        this.reportInfo = raceArbitration;
    }

    @Override
    public void onClick(View view) {
        // Each tap creates a new MediaPlayer and stores it on the activity.
        this.holder.activity.mediaPlayer = new MediaPlayer();
        try {
            this.holder.activity.ivLeft.setImageResource(R.drawable.animation_audio_right);
            this.holder.activity.animationDrawable = (AnimationDrawable) this.holder.activity.ivLeft.getDrawable();
            this.holder.activity.mediaPlayer.setDataSource(this.reportInfo.getMessage());
            // prepare() blocks until the source is ready. An IOException is logged and skips
            // start, the animation and hiding the red dot.
            this.holder.activity.mediaPlayer.prepare();
            this.holder.activity.mediaPlayer.start();
            this.holder.activity.animationDrawable.start();
            this.holder.activity.redPoint.setVisibility(View.GONE);
            // The message view is disabled while playing and enabled again on completion.
            this.holder.activity.message.setEnabled(false);
        } catch (IOException e) {
            Log.v("AUDIOHTTPPLAYER", e.getMessage());
        }
        // The completion listener is attached after the try block, so it is set whether or not
        // playback started.
        this.holder.activity.mediaPlayer.setOnCompletionListener(new ReportInfoPlaybackListener(this));
    }
}
