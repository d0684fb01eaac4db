/*
 * Forwards a tap on a picture message row to MessageClickListener.onTextClick, passing the
 * message's own content string rather than a link field.
 */
package com.jalvelix.healthclub.adapters;

import android.view.View;

import com.jalvelix.healthclub.model.ChatMessage;

class PictureClickListener implements View.OnClickListener {

    private final ChatMessage message;
    private final MessageClickListener listener;
    private final MessageListAdapter$PictureViewHolder viewHolder;

    PictureClickListener(MessageListAdapter$PictureViewHolder holder, MessageClickListener listener, ChatMessage message) {
        this.viewHolder = holder;
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the tap is ignored.
        if (listener != null) {
            listener.onTextClick(v, message.getMessage());
        }
    }

}
