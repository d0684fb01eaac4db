/*
 * Runs after a withdrawal request succeeds. It shows a toast, takes the entered amount off the
 * usable balance, and stores the updated balance info as the session user. It then posts that info
 * on the event bus, refreshes the balance display and opens the withdrawal detail screen.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.Toast;

import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.event.ItemWrapper;
import com.jalvelix.healthclub.util.BusProvider;
import com.jalvelix.healthclub.util.UserSession;

import java.util.Map;

public class WithdrawSubmitCallback extends ActivityAsyncTask<Map<String, String>> {
    final ConfirmWithdrawalActivity activity;

    public WithdrawSubmitCallback(ConfirmWithdrawalActivity activity,
                                  BaseActivity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Map<String, String> data) {
        Toast.makeText(activity, "已提交提现申请", Toast.LENGTH_SHORT).show();
        Double afterMoney = activity.balanceInfo.getUsableMoney();
        // For example, 500.0 usable and 120 entered leaves 380.0; the balance is updated locally.
        activity.balanceInfo.setUsableMoney(afterMoney - activity.inputMoney);
        UserSession.setCurrentUser(activity.balanceInfo);
        BusProvider.getBus().post(
                new ItemWrapper(activity.balanceInfo));
        activity.showBalance(activity.balanceInfo);
        WithdrawDetailActivity.start(activity, activity.bankCard, activity.inputMoney);

    }
}
