/*
 * Switches the invite screen's view pager to match the chosen radio button, so each of the three
 * buttons shows its own page.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.RadioGroup;

import com.jalvelix.healthclub.R;

class AcceptInviteTabListener implements RadioGroup.OnCheckedChangeListener {
	final AcceptInviteActivity activity;

	AcceptInviteTabListener(AcceptInviteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
		switch (checkedId) {
			case R.id.btn_invite_code:
				activity.mViewPager.setCurrentItem(0);
				break;
			case R.id.btn_specialty_coach:
				activity.mViewPager.setCurrentItem(1);
				break;
			case R.id.btn_stranger:
				activity.mViewPager.setCurrentItem(2);
				break;
			// Any other checked id leaves the current page as it is.
			default:
		}
	}
}
