/*
 * Result handler for the today's-plan request: it stores the returned daily plan in the local
 * database, shows its summary and loads its sections into the list adapter.
 */
package com.jalvelix.healthclub.actvities;

import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.model.UserExerciseDaily;
import com.jalvelix.healthclub.dao.DailyPractise;

class TodayPlanCallback
        extends ActivityAsyncTask<UserExerciseDaily>
{
    final TodayPlanActivity activity;

    public TodayPlanCallback(TodayPlanActivity activity, BaseActivity base)
    {
        super(base);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(UserExerciseDaily daily)
    {
        // A null result leaves the screen as it was.
        if (daily != null)
        {
            // Saved before the summary and sections are built from it.
            daily.saveToDatabase();
            DailyPractise create = daily.toDailyPractise();
            activity.showSummary(create);
            activity.sectionAdapter.setItems(daily.loadAllSection());
        }
    }
}
