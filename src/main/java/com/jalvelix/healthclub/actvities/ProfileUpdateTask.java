/*
 * After a profile update succeeds, saves the activity's userInfo, which already holds the edited
 * values, as the session user, shows a success toast and posts the user on the event bus; the
 * screen stays open. On failure the base error handling runs first, then a failure toast appears.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.Toast;

import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.event.ItemWrapper;
import com.jalvelix.healthclub.util.BusProvider;
import com.jalvelix.healthclub.util.UserSession;

class ProfileUpdateTask extends ActivityAsyncTask<Void> {
    final ProfileActivity activity;

    public ProfileUpdateTask(ProfileActivity activity, BaseActivity activity1) {
        super(activity1);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Void result) {
        UserSession.setCurrentUser(this.activity.userInfo);
        Toast.makeText(this.activity, "更新成功", Toast.LENGTH_SHORT).show();
        BusProvider.getBus().post(new ItemWrapper(this.activity.userInfo));

    }

    @Override
    protected void onError(int type, String msg) {
        super.onError(type, msg);
        Toast.makeText(activity, "更新失败", Toast.LENGTH_SHORT).show();
    }
}
