/*
 * Base RecyclerView holder for chat rows, where each subclass fills a row from one ChatMessage and
 * routes its taps to the given listener.
 */
package com.jalvelix.healthclub.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalvelix.healthclub.model.ChatMessage;

public abstract class BaseMessageViewHolder extends RecyclerView.ViewHolder {

    public BaseMessageViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(ChatMessage message, MessageClickListener listener, int position);

}
