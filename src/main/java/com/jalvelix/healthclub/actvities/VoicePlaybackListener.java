/*
 * Restores the report screen once the recorded voice has finished playing. It releases and nulls
 * the activity's player, re-enables the voice bar, stops and clears the record animation and puts
 * back the idle audio icon. onError returns false and changes nothing.
 */
package com.jalvelix.healthclub.actvities;

import android.media.MediaPlayer;

import com.jalvelix.healthclub.R;

class VoicePlaybackListener implements VideoPlayerListener {
    final ReportActivity activity;

    VoicePlaybackListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.activity.player.release();
        this.activity.player = null;
        this.activity.rlVideoLength.setEnabled(true);
        this.activity.recordAnimation.stop();
        this.activity.recordAnimation = null;
        this.activity.ivRecordBlue.setImageResource(R.drawable.message_audio_white_left);
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        return false;
    }
}
