/*
 * Lists a user's exercise days using one of two row layouts: days on leave or rest get the rest
 * layout and holder, and every other day gets the practise layout and holder. getItemViewType
 * decides the type, and createView and createViewHolder both branch on it, so the inflated layout
 * always matches its holder. The adapter also receives snapshot taps from practise rows and opens
 * the preview screen for the tapped day.
 */
package com.jalvelix.healthclub.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.actvities.SnapshotPreviewActivity;
import com.jalvelix.healthclub.model.UserExerciseDaily;
import com.jalvelix.healthclub.util.BooleanUtils;
import com.jalvelix.healthclub.widget.SnapshotItemListener;
import com.jalvelix.healthclub.widget.SnapshotLayout;

public class PractiseSnapshotAdapter extends BaseListAdapter<UserExerciseDaily, ExerciseViewHolder>
        implements SnapshotItemListener {

    /**
     * These fields are static, so every instance shares them and the last adapter constructed sets
     * them; the rest holder reads appContext for its drawables.
     */
    static Context appContext;
    static String practiseCode;

    private PractiseDataProvider dataProvider;

    public PractiseSnapshotAdapter(Context context, String practiseCode) {
        super(context);
        this.appContext = context;
        this.practiseCode = practiseCode;
    }

    @Override
    public View createView(Context context, int position, ViewGroup parent) {
        int layoutId = getItemViewType(position) == 0 ? R.layout.item_snapshot_rest : R.layout.item_snapshot_practise;
        return layoutInflater.inflate(layoutId, parent, false);
    }

    @Override
    public ExerciseViewHolder createViewHolder(View convertedView, int position) {
        ExerciseViewHolder holder;

        if (getItemViewType(position) == 0)
            holder = new PractiseSnapshotAdapter$RestViewHolder(convertedView);
        else
            holder = new PractiseSnapshotAdapter$PractiseViewHolder(convertedView, this, dataProvider, practiseCode);

        return holder;
    }

    @Override
    public void bindItem(Context context, ExerciseViewHolder viewHolder, UserExerciseDaily item, int position) {
        viewHolder.bind(item, position);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the rest layout and type 1 the practise layout, matching the count of 2
        // returned by getViewTypeCount.
        UserExerciseDaily exerciseDaily = (UserExerciseDaily) getItem(position);

        // Leave and rest days use the rest layout
        if (BooleanUtils.toBoolean(exerciseDaily.getAbsence()) || BooleanUtils.toBoolean(exerciseDaily.getRest()))
            return 0;

        return 1;
    }

    @Override
    public void onSnapshotClick(SnapshotLayout snapshotLayout, ImageView view, String url, int row, int column) {
        // The practise holder's bind set this tag to the day's record, so the cast holds for any
        // snapshot layout bound there.
        UserExerciseDaily exerciseDaily = (UserExerciseDaily) snapshotLayout.getTag();
        SnapshotPreviewActivity.start(context, exerciseDaily, row, column);
    }

    public void setDataProvider(PractiseDataProvider dataProvider) {
        this.dataProvider = dataProvider;
    }

}
