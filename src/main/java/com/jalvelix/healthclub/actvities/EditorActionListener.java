/*
 * Sends the chat message when the keyboard's send action fires in ChatActivity's input field.
 */
package com.jalvelix.healthclub.actvities;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener {
	final ChatActivity activity;

	EditorActionListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
		if (i == EditorInfo.IME_ACTION_SEND) {
			activity.sendMessage(textView);
			// Returning true marks the action as consumed; any other action returns false so
			// default handling goes on.
			return true;
		}
		return false;
	}
}
