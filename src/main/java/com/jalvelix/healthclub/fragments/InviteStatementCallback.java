/*
 * On success, opens InviteStatementActivity with the returned Race as JSON under "RACE" and the
 * invite code given at construction under "INVITECODE".
 */
package com.jalvelix.healthclub.fragments;

import android.content.Intent;

import com.jalvelix.healthclub.actvities.BaseActivity;
import com.jalvelix.healthclub.actvities.InviteStatementActivity;
import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.model.Race;
import com.jalvelix.healthclub.util.GsonUtils;

class InviteStatementCallback extends ActivityAsyncTask<Race> {
    final InviteCodeFragment inviteFragment;
    String inviteCode;

    public InviteStatementCallback(InviteCodeFragment inviteFragment, BaseActivity activity, String inviteCode) {
        super(activity);
        this.inviteFragment = inviteFragment;
        this.inviteCode = inviteCode;
    }

    @Override
    protected void onSuccess(Race value) {
        Intent intent = new Intent(getActivity(), InviteStatementActivity.class);
        intent.putExtra("RACE", GsonUtils.toJson2(value));
        intent.putExtra("INVITECODE", inviteCode);
        // The activity is started through the fragment rather than the activity, so the result
        // returns to InviteCodeFragment's onActivityResult with request code 1.
        inviteFragment.startActivityForResult(intent, 1);
    }
}
