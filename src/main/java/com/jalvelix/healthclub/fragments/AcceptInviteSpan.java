/*
 * Makes a clickable text span, drawn in the app's primary color with no underline, that opens the
 * accept-invite screen. It reads colors from the callback's fragment and launches through the
 * callback's activity.
 */
package com.jalvelix.healthclub.fragments;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.actvities.AcceptInviteActivity;

class AcceptInviteSpan extends ClickableSpan{
	final FriendListCallback callback;

	AcceptInviteSpan(FriendListCallback callback) {
		super();
		this.callback = callback;
	}
	
	@Override
    public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		ds.setColor(callback.fragment.getResources().getColor(R.color.primary_color));
		ds.setUnderlineText(false);
	}
	
	@Override
	public void onClick(View v) {
		AcceptInviteActivity.start(callback.getActivity(), 1);
	}
}
