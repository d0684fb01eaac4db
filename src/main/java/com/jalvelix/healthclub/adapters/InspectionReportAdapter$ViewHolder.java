/*
 * Holds the score and date views of one inspection report row and fills them from an
 * InspectionReport in bindReport.
 */
package com.jalvelix.healthclub.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.model.InspectionReport;
import com.jalvelix.healthclub.util.DateUtils2;

public class InspectionReportAdapter$ViewHolder {
        @InjectView(R.id.scores)
        TextView scores;
        @InjectView(R.id.time)
        TextView time;

        public InspectionReportAdapter$ViewHolder(View convertView) {
            ButterKnife.inject(InspectionReportAdapter$ViewHolder.this, convertView);
        }

        public void bindReport(InspectionReport report) {
            // The total score is placed between a fixed label and a unit suffix by string
            // concatenation; for example, a score of 85 shows as the label, then 85, then the
            // suffix.
            scores.setText("负贵指数" + report.getTotalScore() + "分");
            // The creation time goes through the same DateUtils2.formatDate used for history plan
            // dates.
            time.setText(DateUtils2.formatDate(report.getCreateTime()));
        }
    }
