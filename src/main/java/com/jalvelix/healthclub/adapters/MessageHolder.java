package com.jalvelix.healthclub.adapters;

import com.jalvelix.healthclub.model.ChatMessage;

/**
 * A chat row of ChatListAdapter, filled from one message.
 */
public interface MessageHolder {
    void bind(ChatMessage message);
}
