/*
 * Click handler that sends the chat message by passing the clicked view to
 * ChatActivity.sendMessage; rapid repeat clicks are ignored by the debouncing base class.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendMessageClickListener extends DebouncingOnClickListener {
	final ChatActivity$$ViewInjector injector;
	final ChatActivity activity;

	SendMessageClickListener(ChatActivity$$ViewInjector viewInjector, ChatActivity chatActivity) {

		this.injector = viewInjector;
		this.activity = chatActivity;
	}

	@Override
	public void doClick(View view) {
		activity.sendMessage(view);
	}
}
