/*
 * Asks the server whether the user may withdraw money, showing progress while the request runs and
 * opening card selection only when it is allowed.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.Toast;

import com.jalvelix.healthclub.api.ActivityAsyncTask;

import java.util.Map;

public class WithdrawCheckCallback extends ActivityAsyncTask<Map<String, String>> {
  final WalletActivity activity;

  public WithdrawCheckCallback(WalletActivity activity, BaseActivity context) {
    super(context);
    this.activity = activity;
  }

  @Override
  protected void onSuccess(Map<String, String> data) {
    activity.dismissProgress();
    String status = data.get("canRetrieve");
    // Only the exact string "true" allows withdrawal; a missing canRetrieve key yields null and
    // shows the not-eligible toast.
    if ("true".equals(status)) {
      ChooseCardActivity.start(activity);
    } else {
      Toast.makeText(activity, "您还不满足提现要求", Toast.LENGTH_SHORT).show();
    }

  }

  @Override
  protected void onPreExecute() {
    super.onPreExecute();
    activity.showProgress("");
  }

  @Override
  protected void onFinished() {
    // Does nothing beyond the base class's own handling.
    super.onFinished();
  }

}
