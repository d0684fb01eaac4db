/*
 * Holds the three text views of a history plan row and fills them from an ExercisePlan: the plan
 * name, a start-to-end date range, and the plan's training purposes.
 */
package com.jalvelix.healthclub.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.model.ExercisePlan;
import com.jalvelix.healthclub.util.DateUtils2;

public class HistoryPlanAdapter$ViewHolder {
        @InjectView(R.id.history_plan_title)
        TextView HistoryPlanTitle;
        @InjectView(R.id.tv_time)
        TextView Time;
        @InjectView(R.id.tv_emphasis)
        TextView Emphasis;

        public HistoryPlanAdapter$ViewHolder(View convertView) {
            ButterKnife.inject(HistoryPlanAdapter$ViewHolder.this, convertView);
        }

        public void bindPlan(ExercisePlan plan) {
            HistoryPlanTitle.setText(plan.getExercisePlanName());
            // Both dates go through DateUtils2.formatDate and are joined by a fixed separator
            // character in the format string.
            Time.setText(String.format("%s\u81f3%s", DateUtils2.formatDate(plan.getStartDate()),
                    DateUtils2.formatDate(plan.getEndDate())));
            // When there is no training purpose, Emphasis is cleared.
            if (plan.getUserProfile().getTrainingPurpose() != null) {
                // Purposes stored as a comma-separated string are shown with pipes, so "a,b"
                // becomes "a | b".
                Emphasis.setText(plan.getUserProfile().getTrainingPurpose().replace(",", " | "));
            } else {
                // Setting an empty string, not skipping the call, stops a reused row from keeping
                // the previous plan's purposes.
                Emphasis.setText("");
            }
        }
    }
