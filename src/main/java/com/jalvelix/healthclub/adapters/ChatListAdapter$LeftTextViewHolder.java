/*
 * Holds the views of a text row for a message sent by someone other than the current user, and
 * writes the message text into them each time the row is bound.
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
 * Left side message viewholder
 */
public class ChatListAdapter$LeftTextViewHolder implements MessageHolder {
    /* package */ @InjectView(R.id.avatar) CircleImageView avatar;
    /* package */ @InjectView(R.id.message_text) TextView messageText;

    public ChatListAdapter$LeftTextViewHolder(View itemView) {
        ButterKnife.inject(ChatListAdapter$LeftTextViewHolder.this, itemView);
    }

    @Override
    public void bind(ChatMessage message) {
        // bind runs on every reuse of the row, so the text is replaced on each call rather than
        // set once in the constructor.
        messageText.setText(message.getMessage());
    }
}
