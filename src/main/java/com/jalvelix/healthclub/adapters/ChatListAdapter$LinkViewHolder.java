/*
 * Holds the views of a link chat row, which ChatListAdapter uses for messages of type RECOMMEND or
 * FEEDBACK. All four fields are injected from the inflated row when the holder is built.
 */
package com.jalvelix.healthclub.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.model.ChatMessage;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Link message viewholder
 */
public class ChatListAdapter$LinkViewHolder implements MessageHolder {
    /* package */ @InjectView(R.id.avatar) CircleImageView avatar;
    /* package */ @InjectView(R.id.message_container) RelativeLayout messageContainer;
    /* package */ @InjectView(R.id.message_text) TextView messageText;
    /* package */ @InjectView(R.id.link) TextView linkText;

    /**
     * The row must come from item_message_link, because the injector needs all four ids to be
     * present in it.
     */
    public ChatListAdapter$LinkViewHolder(View itemView) {
        ButterKnife.inject(ChatListAdapter$LinkViewHolder.this, itemView);
    }

    @Override
    public void bind(ChatMessage message) {

    }
}
