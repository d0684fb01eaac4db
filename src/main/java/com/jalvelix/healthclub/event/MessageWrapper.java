/*
 * Event object carrying one ChatMessage, set at construction and read through getMessage, with no
 * setter.
 */
package com.jalvelix.healthclub.event;

import com.jalvelix.healthclub.model.ChatMessage;

public class MessageWrapper {

    private ChatMessage message;

    public MessageWrapper(ChatMessage message) {
        this.message = message;
    }

    public ChatMessage getMessage() {
        return message;
    }

}
