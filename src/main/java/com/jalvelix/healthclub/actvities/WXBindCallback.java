/*
 * Handles the result of binding a WeChat account. Success turns the bind switch on, copies the
 * stored Weixin account's unionid into the current user's wxOpenId, and saves the user. Failure
 * runs the base error handling and then turns the switch back off.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.Toast;

import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.model.WxUserInfo;
import com.jalvelix.healthclub.util.UserSession;

class WXBindCallback extends ActivityAsyncTask<Void> {
  final WXBindActivity activity;
  private String message;

  public WXBindCallback(WXBindActivity activity, BaseActivity context, String body) {
    super(context);
    this.activity = activity;
    message = body;
  }

  @Override
  protected void onSuccess(Void result) {
    Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
    activity.isBind.setOpened(true);
    WxUserInfo wxInfo = UserSession.getWeixinAccount();
    User user = UserSession.getCurrentUser();
    // The unionid is what gets stored as the user's wxOpenId.
    user.setWxOpenId(wxInfo.getUnionid());
    UserSession.setCurrentUser(user);
  }

  @Override
  protected void onError(int code, String error) {
    super.onError(code, error);
    activity.isBind.setOpened(false);
    Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
  }
}
