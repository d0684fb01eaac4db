/*
 * Holds the date and hint views of a day with no practise and fills them from a UserExerciseDaily.
 * bind shows the formatted date, then picks a leave or rest hint and a matching icon beside the
 * date. The icon drawable is loaded through the adapter's static appContext, so an adapter must
 * have been constructed before any bind.
 */
package com.jalvelix.healthclub.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.model.UserExerciseDaily;
import com.jalvelix.healthclub.util.BooleanUtils;
import com.jalvelix.healthclub.util.DateUtils2;

import java.util.Date;

public class PractiseSnapshotAdapter$RestViewHolder extends ExerciseViewHolder {
    @InjectView(R.id.practise_date)
    TextView practiseDate;

    @InjectView(R.id.practise_hint)
    TextView practiseHint;

    public PractiseSnapshotAdapter$RestViewHolder(View itemView) {
        super();
        ButterKnife.inject(this, itemView);
    }

    @Override
    public void bind(UserExerciseDaily exerciseDaily, int position) {
        Date date = DateUtils2.parseDateTime(exerciseDaily.getExerciseDate());
        practiseDate.setText(DateUtils2.formatDate(date));

        String hint = "";
        // Leave is checked before rest, so a day flagged as both gets the leave hint and icon.
        if (BooleanUtils.toBoolean(exerciseDaily.getAbsence())) {
            hint = "今天请假了，没有快照哦";
            practiseDate.setCompoundDrawablesWithIntrinsicBounds(PractiseSnapshotAdapter.appContext.getResources().getDrawable(R.drawable.ic_status_leave), null, null, null);
        } else if (BooleanUtils.toBoolean(exerciseDaily.getRest())) {
            hint = "今天休息日，没有快照哦";
            practiseDate.setCompoundDrawablesWithIntrinsicBounds(PractiseSnapshotAdapter.appContext.getResources().getDrawable(R.drawable.ic_status_rest), null, null, null);
        }
        // PractiseSnapshotAdapter.getItemViewType sends only days with absence or rest set to this
        // holder, so under that adapter one of the branches above sets the hint.
        practiseHint.setText(hint);
    }
}
