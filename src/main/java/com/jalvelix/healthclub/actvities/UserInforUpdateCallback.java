/*
 * Result handler for the profile update request. On success the edited user becomes the session's
 * current user, a toast is shown, the user is posted on the event bus inside an ItemWrapper and
 * the screen closes. On error the base handling runs and a toast is shown.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.Toast;

import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.event.ItemWrapper;
import com.jalvelix.healthclub.util.BusProvider;
import com.jalvelix.healthclub.util.UserSession;

class UserInforUpdateCallback
        extends ActivityAsyncTask<Void>
{

    public UserInforUpdateCallback(UpdateUserInfor updateUserInfor, BaseActivity baseActivity)
    {
        super(baseActivity);
        activity = updateUserInfor;
    }

    @Override
    protected void onError(int errorCode, String message)
    {
        // The base error handling runs before the toast.
        super.onError(errorCode, message);
        Toast.makeText(activity, "\u66F4\u65B0\u5931\u8D25", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onSuccess(Void result)
    {
        // The session is updated before the bus event is posted, and the screen finishes last.
        UserSession.setCurrentUser(activity.user);
        Toast.makeText(activity, "\u66F4\u65B0\u6210\u529F", Toast.LENGTH_SHORT).show();
        BusProvider.getBus().post(new ItemWrapper(activity.user));
        activity.finish();
    }

    final UpdateUserInfor activity;
}
