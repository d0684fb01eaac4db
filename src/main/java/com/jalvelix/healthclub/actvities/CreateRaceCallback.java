/*
 * Callback for the create-race request. On success it saves the new race and goes on to fund it.
 * On error it shows a short failure toast.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.Toast;

import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.model.Race;
import com.jalvelix.healthclub.util.RecentRaceStore;

class CreateRaceCallback extends ActivityAsyncTask<Race> {
    final CreateRaceActivity activity;

    public CreateRaceCallback(CreateRaceActivity activity, BaseActivity bActivity, String dialogContent) {
        super(bActivity, dialogContent);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Race result) {
        // The race is saved locally first, then the fund payment screen is started with the new
        // race's id.
        RecentRaceStore.saveRecentRace(result);
        FundPayActivity.startRaceFund(activity, result.getId());
    }

    @Override
    protected void onError(int errorCode, String message) {
        // The base handling runs before the toast, so whatever the base task does on error is
        // kept.
        super.onError(errorCode, message);
        Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
    }
}
