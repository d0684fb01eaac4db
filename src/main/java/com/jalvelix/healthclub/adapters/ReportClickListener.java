/*
 * Forwards a tap on a report message row to MessageClickListener.onMessageClick with the message's
 * link URL and the whole message, so the handler can use both. A missing listener means the tap is
 * ignored.
 */
package com.jalvelix.healthclub.adapters;

import android.view.View;

import com.jalvelix.healthclub.model.ChatMessage;

class ReportClickListener implements View.OnClickListener {

    private final ChatMessage message;
    private final MessageClickListener listener;
    private final MessageListAdapter$ReportViewHolder viewHolder;

    ReportClickListener(MessageListAdapter$ReportViewHolder holder, MessageClickListener listener, ChatMessage message) {
        this.viewHolder = holder;
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onMessageClick(v, message.getLinkUrl(), message);
        }
    }

}
