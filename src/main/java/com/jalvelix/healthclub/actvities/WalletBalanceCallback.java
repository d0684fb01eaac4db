/*
 * Shows the wallet's usable balance and frozen amount, each with two decimals, so 12.5 becomes
 * "12.50". It then posts the account on the bus inside a ModelWrapper. A null result changes
 * nothing.
 */
package com.jalvelix.healthclub.actvities;

import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.model.MoneyAccount;
import com.jalvelix.healthclub.event.ModelWrapper;
import com.jalvelix.healthclub.util.BusProvider;

public class WalletBalanceCallback extends ActivityAsyncTask<MoneyAccount> {
    final WalletActivity walletActivity;

    public WalletBalanceCallback(WalletActivity walletActivity, BaseActivity activity) {
        super(activity);
        this.walletActivity = walletActivity;
    }

    @Override
    protected void onSuccess(MoneyAccount result) {
        if (result != null) {
            walletActivity.balance.setText(String.format("%.2f", result.usableMoney));
            walletActivity.balanceDesc.setText(String.format("冻结金额：%.2f元", result.frozenMoney));
            BusProvider.getBus().post(new ModelWrapper(result));
        }
    }
}
