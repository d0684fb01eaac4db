/*
 * Forwards a tap on a link message row to the MessageClickListener as onLinkClick, passing the
 * message's link title and link URL.
 */
package com.jalvelix.healthclub.adapters;

import android.view.View;

import com.jalvelix.healthclub.model.ChatMessage;

class LinkClickListener implements View.OnClickListener {

    private final ChatMessage message;
    private final MessageClickListener listener;
    private final MessageListAdapter$LinkViewHolder viewHolder;

    LinkClickListener(MessageListAdapter$LinkViewHolder holder, MessageClickListener listener, ChatMessage message) {
        this.viewHolder = holder;
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // Rows can be bound without a listener, and in that case taps are silently dropped.
        if (listener != null) {
            listener.onLinkClick(v, message.getLinkTitle(), message.getLinkUrl());
        }
    }

}
