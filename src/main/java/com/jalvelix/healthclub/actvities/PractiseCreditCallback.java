/*
 * On success, writes the user's credit count as text into the activity's credit view; the second
 * constructor argument goes to the base task.
 */
package com.jalvelix.healthclub.actvities;

import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.model.UserCredits;

// 积分初始化数据
public class PractiseCreditCallback extends ActivityAsyncTask<UserCredits> {
    final PractiseCreditActivity activity;

    public PractiseCreditCallback(PractiseCreditActivity activity, BaseActivity activity1) {
        super(activity1);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(UserCredits data) {
        activity.practiseCredit.setText(String.valueOf(data.credits));
    }
}
