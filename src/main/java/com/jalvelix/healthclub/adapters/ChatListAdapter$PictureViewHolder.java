/*
 * Holds the avatar and image views of one picture chat row. ChatListAdapter builds it for messages
 * of type PICTURE, and the fields are injected when the holder is constructed.
 */
package com.jalvelix.healthclub.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.model.ChatMessage;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Picture message viewholder
 */
public class ChatListAdapter$PictureViewHolder implements MessageHolder {
    /* package */ @InjectView(R.id.avatar) CircleImageView avatar;
    /* package */ @InjectView(R.id.message_image) ImageView messageImage;

    public ChatListAdapter$PictureViewHolder(View itemView) {
        // The injector looks up both ids inside itemView, so the row must be inflated from
        // item_message_image first.
        ButterKnife.inject(ChatListAdapter$PictureViewHolder.this, itemView);
    }

    @Override
    public void bind(ChatMessage message) {
    }
}
