/*
 * Callbacks a chat screen implements to react to taps on message rows, one method per kind of
 * content.
 */
package com.jalvelix.healthclub.adapters;

import android.view.View;

import com.jalvelix.healthclub.model.ChatMessage;

public interface MessageClickListener {

    void onMessageClick(View view, String url, ChatMessage msg);

    void onTextClick(View view, String msg);

    void onLinkClick(View view, String linkTitle, String url);
}
