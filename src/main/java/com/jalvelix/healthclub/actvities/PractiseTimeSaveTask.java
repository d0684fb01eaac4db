/*
 * After the exercise-time update succeeds, stamps the profile with the current time, saves it as
 * the session user, posts it on the event bus and closes the screen. On failure it shows an error
 * toast and leaves the screen open.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.Toast;

import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.event.ItemWrapper;
import com.jalvelix.healthclub.util.BusProvider;
import com.jalvelix.healthclub.util.UserSession;

import java.util.Date;

class PractiseTimeSaveTask extends ActivityAsyncTask<Void> {
    final PractiseTimeActivity activity;

    public PractiseTimeSaveTask(PractiseTimeActivity activity, BaseActivity activity1) {
        super(activity1);
        this.activity = activity;
    }

    @Override
    protected void onSuccess (Void result) {
        // The update time comes from the device clock; the response carries no data.
        activity.userInfo.setUpdateTime(new Date());
        UserSession.setCurrentUser(activity.userInfo);
        BusProvider.getBus().post(new ItemWrapper(activity.userInfo));
        Toast.makeText(activity, "更新成功", Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    protected void onError(int type, String msg) {
        super.onError(type, msg);
        Toast.makeText(activity, "更新失败", Toast.LENGTH_SHORT).show();
    }
}
