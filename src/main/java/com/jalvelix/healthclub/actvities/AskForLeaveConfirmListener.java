/*
 * Sends a leave-of-absence request for the activity's current plan and the chosen date when the
 * confirmation dialog is clicked, then hands the call to AskForLeaveCallback to run and handle the
 * result.
 */
package com.jalvelix.healthclub.actvities;

import android.content.DialogInterface;

import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.util.DateUtils2;

import java.util.Date;

import retrofit.Call;

class AskForLeaveConfirmListener implements DialogInterface.OnClickListener {
    final AskForLeaveActivity activity;
    final Date date;

    AskForLeaveConfirmListener(AskForLeaveActivity activity, Date date) {
        this.activity = activity;
        this.date = date;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is never checked, so any button carrying this listener sends the
        // request; the date goes out as text produced by DateUtils2.formatDateTime.
        Call<ApiResponse<Void>> task = RetrofitClient.getCourseApi().requestAbsence(activity.currentPlan.getId(), DateUtils2.formatDateTime(date));
        new AskForLeaveCallback(activity, activity).execute(task);
        dialog.dismiss();
    }
}
