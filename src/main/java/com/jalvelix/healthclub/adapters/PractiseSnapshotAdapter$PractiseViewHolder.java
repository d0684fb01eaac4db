/*
 * Holds the views of one practise-day row and fills them from a UserExerciseDaily. The constructor
 * binds the views once through ButterKnife and keeps the snapshot click listener, which is the
 * owning adapter. bind then sets the date, the report area, the arbitration status text and icon,
 * the report button and the snapshot grid. The snapshot layout is tagged with the day's record so
 * the click listener can tell which day was tapped.
 */
package com.jalvelix.healthclub.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.model.ExerciseSnapshot;
import com.jalvelix.healthclub.model.UserExerciseDaily;
import com.jalvelix.healthclub.util.BooleanUtils;
import com.jalvelix.healthclub.util.CollectionUtils;
import com.jalvelix.healthclub.util.DateUtils2;
import com.jalvelix.healthclub.util.StringUtils;
import com.jalvelix.healthclub.widget.SnapshotItemListener;
import com.jalvelix.healthclub.widget.SnapshotLayout;

import java.util.Date;
import java.util.List;

public class PractiseSnapshotAdapter$PractiseViewHolder extends ExerciseViewHolder {
    @InjectView(R.id.practise_date)
    TextView practiseDate;

    @InjectView(R.id.snapshot_layout)
    SnapshotLayout snapshotLayout;

    @InjectView(R.id.report_container)
    LinearLayout reportContainer;

    @InjectView(R.id.report_status)
    TextView reportStatus;

    @InjectView(R.id.btn_report)
    Button reportButton;

    SnapshotItemListener itemClickListener;

    PractiseDataProvider dataProvider;

    public PractiseSnapshotAdapter$PractiseViewHolder(View itemView, SnapshotItemListener listener, PractiseDataProvider dataProvider, String practiseCode) {
        super();
        ButterKnife.inject(this, itemView);
        itemClickListener = listener;
        this.dataProvider = dataProvider;
    }

    @Override
    public void bind(UserExerciseDaily exerciseDaily, int position) {
        // The raw exercise date is parsed once and reused both for the displayed text and for the
        // report button's listener.
        Date date = DateUtils2.parseDateTime(exerciseDaily.getExerciseDate());
        practiseDate.setText(DateUtils2.formatDate(date));

        // The container's visibility depends only on this value being non-empty, while the
        // button's enabled state below goes through BooleanUtils.toBoolean of the same value.
        boolean canReport = StringUtils.isNotEmpty(exerciseDaily.getCanInformant());
        reportContainer.setVisibility(canReport ? View.VISIBLE : View.GONE);

        // WAIT shows no icon, SUCCESS shows a check and ERROR shows a cross. Any other status shows
        // only the text, with no icon.
        if ("WAIT".equals(exerciseDaily.getArbitrationStatus())) {
            reportStatus.setText(exerciseDaily.getArbitrationDescription());
            reportStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if ("SUCCESS".equals(exerciseDaily.getArbitrationStatus())) {
            reportStatus.setText(exerciseDaily.getArbitrationDescription());
            reportStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0);
        } else if ("ERROR".equals(exerciseDaily.getArbitrationStatus())) {
            reportStatus.setText(exerciseDaily.getArbitrationDescription());
            reportStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cross, 0, 0, 0);
        } else {
            // The concatenation always produces a String, so a null description is shown as the
            // text null in this branch.
            reportStatus.setText(exerciseDaily.getArbitrationDescription() + "");
            reportStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        boolean enabled = BooleanUtils.toBoolean(exerciseDaily.getCanInformant());
        reportButton.setEnabled(enabled);
        // A new listener is attached on each bind, so a recycled row never keeps the date of the
        // day it showed before.
        reportButton.setOnClickListener(new RemindClickListener(this, date));

        List<ExerciseSnapshot> snapshotList = exerciseDaily.getUserExerciseSnapshotList();
        // The start position is set before the empty check, so it is updated even when the grid
        // ends up hidden.
        snapshotLayout.setFromPosition(position);
        if (CollectionUtils.isNotEmpty(snapshotList)) {
            snapshotLayout.setVisibility(View.VISIBLE);

            // Collects the preview URL of each snapshot in list order; for three snapshots the
            // array holds three entries, at indexes 0 to 2.
            String[] url = new String[snapshotList.size()];
            for (int i = 0; i < snapshotList.size(); i++)
                url[i] = snapshotList.get(i).snapshotPreviewUrl;

            snapshotLayout.setOnItemClickListener(itemClickListener);
            snapshotLayout.setSnapshots(url);
            // PractiseSnapshotAdapter.onSnapshotClick reads this tag back to know which day's
            // snapshots were tapped.
            snapshotLayout.setTag(exerciseDaily);
        } else {
            snapshotLayout.setVisibility(View.GONE);
        }
    }
}
