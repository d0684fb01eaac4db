package com.jalvelix.healthclub.actvities;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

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
    public void onClick(final View view) {
        // Each tap releases the previous MediaPlayer, then creates a new one and stores it on the activity.
        if (this.holder.activity.mediaPlayer != null) {
            this.holder.activity.mediaPlayer.release();
        }
        this.holder.activity.mediaPlayer = new MediaPlayer();
        try {
            this.holder.activity.ivLeft.setImageResource(R.drawable.animation_audio_right);
            this.holder.activity.animationDrawable = (AnimationDrawable) this.holder.activity.ivLeft.getDrawable();
            this.holder.activity.mediaPlayer.setDataSource(this.reportInfo.getMessage());
            // prepareAsync() returns at once; start, the animation and hiding the red dot run
            // once the source is ready. An IOException releases the player and skips them.
            this.holder.activity.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    holder.activity.animationDrawable.start();
                    holder.activity.redPoint.setVisibility(View.GONE);
                }
            });
            this.holder.activity.mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Toast.makeText(view.getContext(), "语音播放失败", Toast.LENGTH_SHORT).show();
                    return false;
                }
            });
            this.holder.activity.mediaPlayer.prepareAsync();
            // The message view is disabled while playing and enabled again on completion.
            this.holder.activity.message.setEnabled(false);
        } catch (IOException e) {
            Log.v("AUDIOHTTPPLAYER", e.getMessage());
            this.holder.activity.mediaPlayer.release();
            this.holder.activity.mediaPlayer = null;
            Toast.makeText(view.getContext(), "语音播放失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // The completion listener is attached after the try block, so it is set whenever the
        // player was handed its source.
        this.holder.activity.mediaPlayer.setOnCompletionListener(new ReportInfoPlaybackListener(this));
    }
}
