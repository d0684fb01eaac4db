package com.jalvelix.healthclub.actvities;

import android.widget.Toast;

import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.model.BankCard;

class BankCardCallback
  extends ActivityAsyncTask<BankCard>
{
  final AddBankCardActivity activity;

  /**
   * Unlike the other callbacks, this passes no message to the base task.
   */
  public BankCardCallback(AddBankCardActivity paramAddBankCardActivity, BaseActivity paramBaseActivity)
  {
    super(paramBaseActivity);
    this.activity = paramAddBankCardActivity;
  }
  
  protected void onError(int paramInt, String paramString)
  {
    super.onError(paramInt, paramString);
  }
  
  protected void onSuccess(BankCard paramBankCard)
  {
    // A missing bank name means the number was not recognised. A short toast says the card was not
    // found, and no details screen opens.
    if (paramBankCard.getBankName() == null) {
      Toast.makeText(this.activity, "该卡号未找到", 0).show();
    } else {
      CertifyCardInfo.start(this.activity, paramBankCard);
      this.activity.finish();
    }
  }
}
