/*
 * Applies a paged race reply to the friend fragment. A first page replaces the invite list and,
 * when empty, shows a hint with two links. A later page is appended, with a toast when it brings
 * nothing.
 */
package com.jalvelix.healthclub.fragments;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Toast;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.actvities.BaseActivity;
import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.model.PageResult;
import com.jalvelix.healthclub.model.Race;
import com.jalvelix.healthclub.util.CollectionUtils;

import java.util.List;

/**
 * Applies one page of races to the fragment's list. pageNum 0 marks the first page.
 */
class FriendListCallback extends
		ActivityAsyncTask<PageResult<Race>> {
	final FriendFragment fragment;

	public FriendListCallback(FriendFragment fragment, BaseActivity a) {
		super(a);
		this.fragment = fragment;
	}

	@Override
	protected void onSuccess(PageResult<Race> t) {
		List<Race> list = t.getRows();
		if (fragment.pageNum == 0) {
			// The list is cleared here without notifying, before addItems below, so the first page
			// replaces the old list instead of extending it.
			fragment.inviteAdapter.clearItems(false);
			
			if (t.getRows().size() == 0) {
				if(fragment.isAdded()){
					String hint = fragment.getResources().getString(R.string.label_invite_not_friend);
					SpannableString style = new SpannableString(hint);
					// The offsets 15–17 and 19–21 mark two-character stretches of the hint and
					// must line up with the text of label_invite_not_friend.
					style.setSpan(new CreateRaceSpan(this), 15, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					style.setSpan(new AcceptInviteSpan(this),19,21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					// A highlight color of 0 removes the tint shown when a link is pressed.
					fragment.tvNotFriend.setHighlightColor(0);
					fragment.tvNotFriend.setVisibility(View.VISIBLE);
					fragment.tvNotFriend.setText(style);
					// Without this movement method, the spans would not receive clicks.
					fragment.tvNotFriend.setMovementMethod(LinkMovementMethod.getInstance()); 
				}
			}else{
				fragment.tvNotFriend.setVisibility(View.GONE);
			}
		} else {
			if (CollectionUtils.isEmpty(t.getRows())) {
				Toast.makeText(fragment.activity, R.string.no_more_data,
						Toast.LENGTH_SHORT).show();
			}
		}

		fragment.inviteAdapter.addItems(list);
		// The next offset is the page number times 20, so a reply with page number 3 sets pageNum
		// to 60.
		fragment.pageNum = t.getPageNo() * 20;
	}

	@Override
	protected void onFinished() {
		super.onFinished();
		fragment.refreshLayout.setRefreshing(false);
	}

}
