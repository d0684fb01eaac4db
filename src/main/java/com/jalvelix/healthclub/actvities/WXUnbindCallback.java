/*
 * Handles the server's answer to an unbind request. On success the switch is turned off, a success
 * toast appears, and the current user's wxOpenId is cleared and saved. On error the base handling
 * runs and the switch is turned back on.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.Toast;

import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.util.UserSession;

class WXUnbindCallback extends ActivityAsyncTask<Void> {
  final WXBindActivity activity;


  public WXUnbindCallback(WXBindActivity activity, BaseActivity context, String msg) {
    // The message string goes to the base task's two-argument constructor.
    super(context, msg);
    this.activity = activity;
  }

  @Override
  protected void onSuccess(Void result) {
    activity.isBind.setOpened(false);
    Toast.makeText(activity, "解除绑定成功", Toast.LENGTH_SHORT).show();
    User user = UserSession.getCurrentUser();

    user.setWxOpenId(null);
    UserSession.setCurrentUser(user);
  }

  @Override
  protected void onError(int code, String error) {
    super.onError(code, error);
    Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
    activity.isBind.setOpened(true);
  }
}
