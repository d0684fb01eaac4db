/*
 * Once a chat message is sent, clears the input box, appends the returned message and scrolls to
 * the end. The send button is re-enabled when the request finishes.
 */
package com.jalvelix.healthclub.actvities;

import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.model.ChatMessage;

public class ChatSendCallback extends ActivityAsyncTask<ChatMessage> {
    final ChatActivity activity;

    public ChatSendCallback(ChatActivity activity,
                            BaseActivity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(ChatMessage data) {
        activity.messageInput.setText(null);
        activity.adapter.addMessage(data);
        activity.messageRecycler.smoothScrollToPosition(activity.adapter.getItemCount());

    }

    @Override
    protected void onFinished() {
        super.onFinished();
        activity.btnSend.setEnabled(true);
    }
}
