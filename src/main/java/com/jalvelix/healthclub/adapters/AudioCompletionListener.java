/*
 * Resets playback when the shared MediaPlayer finishes: it stops the player, clears the message's
 * play flag, puts the holder's duration icon back to its animation drawable and has the adapter
 * stop audio.
 */
package com.jalvelix.healthclub.adapters;

import android.media.MediaPlayer;

import com.jalvelix.healthclub.R;

class AudioCompletionListener implements MediaPlayer.OnCompletionListener {

    final AudioClickListener listener;

    AudioCompletionListener(AudioClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        //播放结束重设
        listener.viewHolder.adapter.mediaPlayer.stop();
        listener.message.setIsPlay(false);
        listener.viewHolder.ivAudioDuration.setImageResource(R.drawable.animation_audio);
        listener.viewHolder.adapter.stopPlayingAudio();
    }
}
