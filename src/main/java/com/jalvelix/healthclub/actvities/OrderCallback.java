package com.jalvelix.healthclub.actvities;

import android.content.Intent;

import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.model.Race;

class OrderCallback
  extends ActivityAsyncTask<Race>
{
  final InviteStatementActivity activity;

  public OrderCallback(InviteStatementActivity paramInviteStatementActivity, BaseActivity paramBaseActivity, String paramString)
  {
    super(paramBaseActivity, paramString);
    this.activity = paramInviteStatementActivity;
    // The progress message is shown as soon as the task is built, before it runs.
    paramInviteStatementActivity.showProgress(paramString);
  }
  
  protected void onSuccess(Race paramRace)
  {
    Intent intent = new Intent(getActivity(), FundPayActivity.class);
    // The extras are read by key name, so ORDER_ID and ORDER_TYPE must match what FundPayActivity
    // expects.
    intent.putExtra("ORDER_ID", paramRace.getId());
    intent.putExtra("ORDER_TYPE", "RACE_FUND");
    // Request code 1 marks this result when it returns to the activity.
    this.activity.startActivityForResult(intent, 1);
  }
}
