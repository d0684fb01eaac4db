/*
 * Opens the lottery web page for the current user and today's date once the day's practise is
 * complete, then finishes the practise activity.
 */
package com.jalvelix.healthclub.actvities;

import android.content.DialogInterface;

import com.jalvelix.healthclub.util.DateUtils2;
import com.jalvelix.healthclub.util.UserSession;

class LotteryDialogListener implements DialogInterface.OnClickListener {
    final PractiseCompleteListener owner;


    LotteryDialogListener(PractiseCompleteListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        String url = "http://api.fitness.example/v1/lottery?userId=%s&exerciseDate=%s";
        // Both values go through %s, so the exercise date appears in whatever string form
        // DateUtils2.getTodayStart() produces.
        url = String.format(url, UserSession.getCurrentUserId(), DateUtils2.getTodayStart());
        // The web page is started with an empty title before the practise activity is finished.
        CommonWebActivity.start(owner.presenter.activity, url, "");
        owner.presenter.activity.finish();
    }
}
