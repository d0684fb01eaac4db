/*
 * Loads a page of money records for the wallet screen. A progress indicator appears before the
 * request runs. On success the indicator is dismissed, and the page's rows, converted by
 * MoneyRecord.toCreditList, replace the adapter's items.
 */
package com.jalvelix.healthclub.actvities;

import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.model.MoneyRecord;
import com.jalvelix.healthclub.model.PageResult;

import java.util.List;

public class CreditListCallback extends ActivityAsyncTask<PageResult<MoneyRecord>> {
  final WalletActivity activity;

  public CreditListCallback(WalletActivity activity, BaseActivity context) {
    super(context);
    this.activity = activity;
  }

  @Override
  protected void onSuccess(PageResult<MoneyRecord> pageResult) {
    activity.dismissProgress();
    List<MoneyRecord> rows = pageResult.getRows();
    activity.adapter.setItems(MoneyRecord.toCreditList(rows));
  }

  @Override
  protected void onPreExecute() {
    // The base class's setup runs before the indicator is shown.
    super.onPreExecute();
    activity.showProgress("");
  }
}
