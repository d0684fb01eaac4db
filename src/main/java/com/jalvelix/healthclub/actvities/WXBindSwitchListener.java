/*
 * Reacts to the WeChat bind switch. Turning it on shows the switch as on and calls the activity's
 * initStatusBarHelper. Turning it off shows the switch as off and asks the server to unbind the
 * current user's account.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;
import android.widget.Toast;

import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.util.UserSession;
import com.jalvelix.healthclub.widget.SwitchListener;

import retrofit.Call;

class WXBindSwitchListener implements SwitchListener {

  final WXBindActivity activity;

  WXBindSwitchListener(WXBindActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSwitchOn(View view) {
    activity.isBind.toggleSwitch(true);
    activity.initStatusBarHelper();
  }

  @Override
  public void onSwitchOff(View view) {
    activity.isBind.toggleSwitch(false);
    User user = UserSession.getCurrentUser();
    UserSession.getWeixinAccount();
    if (user != null ) {
      // The unbind request carries the user's id and stored wxOpenId; WXUnbindCallback turns the
      // switch back on if the request fails.
      Call<ApiResponse<Void>> task = RetrofitClient.getMainApi().unBindWx(user.getId(), user.getWxOpenId());
      new WXUnbindCallback(activity, activity, "").execute(task);
    }else{
      // Without a current user no request is sent, and the switch stays off.
      Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
    }
  }
}
