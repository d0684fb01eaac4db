/*
 * Resets the report-detail screen when a voice message finishes playing. It releases and clears
 * the activity's MediaPlayer, re-enables the message view, stops the playing animation and
 * restores the idle audio icon. onError returns false and does nothing else.
 */
package com.jalvelix.healthclub.actvities;

import android.media.MediaPlayer;

import com.jalvelix.healthclub.R;

class ReportInfoPlaybackListener implements VideoPlayerListener {
    final ReportInfoPlayClick parent;

    ReportInfoPlaybackListener(ReportInfoPlayClick reportInfoPlayClick) {
        this.parent = reportInfoPlayClick;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.parent.holder.activity.mediaPlayer.release();
        this.parent.holder.activity.mediaPlayer = null;
        this.parent.holder.activity.message.setEnabled(true);
        this.parent.holder.activity.animationDrawable.stop();
        this.parent.holder.activity.ivLeft.setImageResource(R.drawable.message_audio_white);
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        return false;
    }
}
