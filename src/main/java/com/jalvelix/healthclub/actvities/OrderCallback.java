/*
 * Request callback for joining a race from InviteStatementActivity: the constructor already shows
 * the progress message, and success opens FundPayActivity for the returned race as a RACE_FUND
 * order.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Intent;

import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.model.Race;

class OrderCallback
  extends ActivityAsyncTask<Race>
{
  final InviteStatementActivity activity;

  public OrderCallback(InviteStatementActivity activity, BaseActivity baseActivity, String loadingMessage)
  {
    super(baseActivity, loadingMessage);
    this.activity = activity;
    activity.showProgress(loadingMessage);
  }
  
  protected void onSuccess(Race race)
  {
    Intent intent = new Intent(getActivity(), FundPayActivity.class);
    intent.putExtra("ORDER_ID", race.getId());
    intent.putExtra("ORDER_TYPE", "RACE_FUND");
    // Request code 1 routes the payment result back to InviteStatementActivity.onActivityResult.
    this.activity.startActivityForResult(intent, 1);
  }
}
