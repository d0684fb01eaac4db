/*
 * Handles the confirm button of a leave dialog. It formats the stored date with
 * DateUtils2.formatDateTime, builds a cancelAbsence call from it and hands the call to
 * CancelLeaveCallback, which runs against the leave screen.
 */
package com.jalvelix.healthclub.actvities;

import android.content.DialogInterface;

import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.util.DateUtils2;

import java.util.Date;

import retrofit.Call;

/**
 * 请假日期确认监听器
 */
class LeaveDateConfirmListener implements DialogInterface.OnClickListener {
    final Date date;
    final AskForLeaveActivity activity;

    LeaveDateConfirmListener(AskForLeaveActivity askForLeaveActivity, Date date) {
        this.activity = askForLeaveActivity;
        this.date = date;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Call<ApiResponse<Void>> call = RetrofitClient.getCourseApi().cancelAbsence(DateUtils2.formatDateTime(this.date));

        new CancelLeaveCallback(this.activity, this.activity).execute(new Call[]{call});
        // The dialog closes at once; the request's result is handled by the callback task, not
        // here.
        dialogInterface.dismiss();
    }
}
