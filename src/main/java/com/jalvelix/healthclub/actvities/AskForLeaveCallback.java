/*
 * Handles the server reply to a leave request. On success it shows a toast, posts an EmptyRecord
 * on the shared bus so subscribers can react, and finishes the leave activity. On error the base
 * handling runs first and then a failure toast appears.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.Toast;

import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.event.EmptyRecord;
import com.jalvelix.healthclub.util.BusProvider;

class AskForLeaveCallback extends ActivityAsyncTask<Void> {
    /**
     * The first activity is the one finished on success. The second is passed to the base task.
     */
    public AskForLeaveCallback(AskForLeaveActivity activity, BaseActivity activity1) {
        super(activity1);
        this.activity = activity;
    }

    final AskForLeaveActivity activity;

    @Override
    protected void onSuccess(Void result) {
        Toast.makeText(this.getActivity(), "请假成功。", Toast.LENGTH_SHORT).show();
        BusProvider.getBus().post(new EmptyRecord());
        activity.finish();
    }

    @Override
    protected void onError(int status, String message) {
        super.onError(status, message);
        Toast.makeText(this.getActivity(), "请假失败。", Toast.LENGTH_SHORT).show();
    }
}
