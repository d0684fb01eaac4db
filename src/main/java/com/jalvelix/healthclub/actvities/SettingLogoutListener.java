/*
 * Logout confirmation handler for the settings screen. It first cancels the alarms for each daily
 * entry of the stored exercise plan, then closes settings and opens the login screen as the root
 * of a new task. After that it refreshes the session data, sends an empty alias to the push
 * service and dismisses the dialog.
 */
package com.jalvelix.healthclub.actvities;

import android.content.DialogInterface;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.jalvelix.healthclub.model.ExercisePlan;
import com.jalvelix.healthclub.model.UserExerciseDaily;
import com.jalvelix.healthclub.util.AlarmScheduler;
import com.jalvelix.healthclub.util.PractiseRecord;
import com.jalvelix.healthclub.util.UserSession;

import java.util.List;

class SettingLogoutListener
        implements DialogInterface.OnClickListener
{
    final SettingActivity activity;

    SettingLogoutListener(SettingActivity settingActivity)
    {
        activity = settingActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id)
    {
        ExercisePlan plan = PractiseRecord.getPractisePlan();

        // Alarm cancelling is skipped when there is no stored plan or the plan has no daily list,
        // but logout still goes ahead.
        if (plan != null)
        {
            List<UserExerciseDaily> dailys = plan.getUserExerciseDailyList();

            if (dailys != null)
            {
                AlarmScheduler.cancelExerciseAlarms(activity, dailys);
            }
        }

        activity.finish();
        Intent intent = new Intent(activity, LoginActivity.class);
        // CLEAR_TASK with NEW_TASK makes the login screen the only activity in a fresh task, so
        // Back cannot return to the logged-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        UserSession.refreshUserData(activity);
        // The push service reports the alias result to SettingAliasCallback, which is given this
        // listener.
        JPushInterface.setAlias(activity, "", new SettingAliasCallback(this));
        dialog.dismiss();
    }
}
