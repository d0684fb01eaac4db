/*
 * Shows past ExercisePlan entries in item_history_plan rows, with the holder's bindPlan doing all
 * the formatting. When the adapter is built, it also stores the current user's practise times and
 * the current PractiseRecord step in its fields.
 */
package com.jalvelix.healthclub.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.model.ExercisePlan;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.util.PractiseRecord;
import com.jalvelix.healthclub.util.UserSession;

public class HistoryPlanAdapter extends BaseListAdapter<ExercisePlan, HistoryPlanAdapter$ViewHolder> {

    /**
     * Read from the session user once, when the adapter is built.
     */
    String[] practiseTimes;
    /**
     * Holds the step from PractiseRecord.getCurrentStep at construction time; later changes to
     * that step are not picked up.
     */
    int trainingDuration;

    @Override
    public View createView(Context context, int i, ViewGroup viewGroup) {
        return LayoutInflater.from(context).inflate(R.layout.item_history_plan,
                viewGroup, false);
    }

    @Override
    public HistoryPlanAdapter$ViewHolder createViewHolder(View convertView, int position) {
        return new HistoryPlanAdapter$ViewHolder(convertView);
    }

    public HistoryPlanAdapter(Context context) {
        super(context);
        User user = UserSession.getCurrentUser();
        // With no logged-in user, practiseTimes becomes a four-element array whose entries are all
        // null, not a null reference.
        if (user != null) {
            practiseTimes = user.getPractiseTime();
        } else {
            practiseTimes = new String[4];
        }
        trainingDuration = PractiseRecord.getCurrentStep();
    }

    @Override
    public void bindItem(Context context, HistoryPlanAdapter$ViewHolder holder,
                            ExercisePlan item, int position) {
        holder.bindPlan(item);
    }
}
