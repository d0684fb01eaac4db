/*
 * Handles the bank card lookup result for AddBankCardActivity: a card with no bank name shows a
 * short toast saying the number was not found, otherwise CertifyCardInfo opens with the card.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.Toast;

import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.model.BankCard;

class BankCardCallback
  extends ActivityAsyncTask<BankCard>
{
  final AddBankCardActivity activity;

  public BankCardCallback(AddBankCardActivity activity, BaseActivity baseActivity)
  {
    super(baseActivity);
    this.activity = activity;
  }
  
  protected void onError(int errorCode, String message)
  {
    super.onError(errorCode, message);
  }
  
  protected void onSuccess(BankCard bankCard)
  {
    if (bankCard.getBankName() == null) {
      Toast.makeText(this.activity, "该卡号未找到", 0).show();
    } else {
      CertifyCardInfo.start(this.activity, bankCard);
      // finish runs after start, so AddBankCardActivity closes only once the next screen is
      // launched.
      this.activity.finish();
    }
  }
}
