/*
 * Holds the avatar and duration views of one inflated audio chat row. ChatListAdapter creates it
 * for messages of type SOUND and fills its fields through the generated injector.
 */
package com.jalvelix.healthclub.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.model.ChatMessage;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Audio message viewholder
 */
public class ChatListAdapter$AudioViewHolder implements MessageHolder {
    /* package */ @InjectView(R.id.avatar) CircleImageView avatar;
    /* package */ @InjectView(R.id.audio_duration) TextView audioDuration;

    public ChatListAdapter$AudioViewHolder(View itemView) {
        // The annotated fields stay null until this call assigns them from itemView, so it must
        // run before any bind.
        ButterKnife.inject(ChatListAdapter$AudioViewHolder.this, itemView);
    }

    @Override
    public void bind(ChatMessage message) {
    }
}
