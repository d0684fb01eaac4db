/*
 * Handles a tap on an audio chat message using one MediaPlayer shared through the adapter, plus
 * the adapter's playback bookkeeping (playingMessage, playingPosition, hasPlayingAudio) and each
 * message's play flag. Every click first asks the adapter to stop current audio, creates the
 * player if there is none yet, and attaches an AudioCompletionListener that resets state when
 * playback ends. Tapping a different message moves the play flag to it, while tapping the same
 * message replays it only when the player is idle.
 */
package com.jalvelix.healthclub.adapters;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

import com.jalvelix.healthclub.model.ChatMessage;

class AudioClickListener implements View.OnClickListener {

    final int position;
    final ChatMessage message;
    final MessageListAdapter$AudioViewHolder viewHolder;

    AudioClickListener(MessageListAdapter$AudioViewHolder holder, ChatMessage message, int position) {
        this.viewHolder = holder;
        this.message = message;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        viewHolder.adapter.stopPlayingAudio();

        if (viewHolder.adapter.mediaPlayer == null) {
            viewHolder.adapter.mediaPlayer = new MediaPlayer();
        }
        viewHolder.adapter.mediaPlayer.setOnCompletionListener(new AudioCompletionListener(this));

        if (null != message.getMessage()) {
            // Messages are matched by content string, not identity, and playingMessage is
            // dereferenced here, so the adapter must hold a non-null value before the first tap.
            if (!viewHolder.adapter.playingMessage.equals(message.getMessage())) {
                if (viewHolder.adapter.hasPlayingAudio) {
                    // Clears the flag on the previous row, relying on playingPosition still
                    // indexing into messages.
                    viewHolder.adapter.messages.get(viewHolder.adapter.playingPosition).setIsPlay(false);
                }
                viewHolder.adapter.playingMessage = message.getMessage();
                viewHolder.playAudio(message.getMessage(), position);
                message.setIsPlay(true);
                viewHolder.adapter.playingPosition = position;
                viewHolder.adapter.hasPlayingAudio = true;
            } else {
                if (!viewHolder.adapter.mediaPlayer.isPlaying()) {
                    viewHolder.playAudio(message.getMessage(), position);
                    message.setIsPlay(true);
                    viewHolder.adapter.playingPosition = position;
                }
            }
        } else {
            // A null content string plays nothing: a short toast is shown and the flag is cleared.
            Toast.makeText(viewHolder.avatar.getContext(), "该条语音内容为空", Toast.LENGTH_SHORT).show();
            message.setIsPlay(false);
        }
    }
}
