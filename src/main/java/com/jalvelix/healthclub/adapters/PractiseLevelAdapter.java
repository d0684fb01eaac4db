/*
 * Shows rank levels as alternating left and right rows, each with a score range, a name, an icon
 * and a marker on the user's current rank. The constructor stores the rank set and the current
 * rank in static fields that ViewHolder.bind reads. An adapter must therefore be built before any
 * row binds, and a newer adapter replaces these values for all instances.
 */
package com.jalvelix.healthclub.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.model.PractiseRank;
import com.jalvelix.healthclub.model.RankLevel;
import com.jalvelix.healthclub.util.PractiseResources;

public class PractiseLevelAdapter extends BaseListAdapter {

    public static PractiseRank rankSet;

    public static String currentRank;

    public PractiseLevelAdapter(Context context, String currentRank, PractiseRank rankSet) {
        super(context);
        PractiseLevelAdapter.currentRank = currentRank;
        PractiseLevelAdapter.rankSet = rankSet;
    }

    /**
     * Even positions use the left layout and odd positions use the right, matching
     * getItemViewType.
     */
    @Override
    public View createView(Context context, int position, ViewGroup container) {

        if (position % 2 == 0) {
            return inflater.inflate(R.layout.item_practise_level_left, container, false);
        } else {
            return inflater.inflate(R.layout.item_practise_level_right, container, false);
        }
    }

    // Rows alternate between two layouts, so a recycled row must come from the same side.
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position % 2;
    }

    @Override
    public Object createViewHolder(View convertView, int position) {
        return new ViewHolder(convertView);
    }

    @Override
    public void bindItem(Context context, Object holder, Object info, int position) {
        bindLevel(context, (ViewHolder) holder, (RankLevel) info, position);
    }

    public void bindLevel(Context context, ViewHolder holder, RankLevel rankLevel, int position) {
        if (position / 2 == 0) {
            holder.bind(rankLevel, position);
        } else {
            holder.bind(rankLevel, position);
        }
    }

    public static class ViewHolder {
        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @InjectView(R.id.level_condition)
        TextView condition;

        @InjectView(R.id.level_name)
        TextView name;

        @InjectView(R.id.iv_level_icon)
        ImageView levelIcon;

        @InjectView(R.id.iv_point)
        ImageView point;

        /**
         * The name comes from the bound item, while the range and the icon come from rankSet's
         * entry at the same position, so the two lists are read in parallel. A range runs from
         * this level's limit to the next level's. With limits 0, 100 and 300, position 0 shows
         * 0—100, and position 2, the last, shows 300 with an open-ended suffix.
         */
        public void bind(RankLevel rankLevel, int position) {
            RankLevel rlr = rankSet.rankLevels.get(position);
            if (position < rankSet.rankLevels.size() - 1) {
                condition.setText(String.format("%d—%d", rlr.limit, rankSet.rankLevels.get(position + 1).limit));
            } else {
                condition.setText(String.format("%d以上", rlr.limit));
            }
            name.setText(rankLevel.rank);

            levelIcon.setImageResource(PractiseRank.RANK_ICON_BIG_ARRAY[rlr.index]);
            // The orange marker goes on the row whose name in PractiseResources.levelNames equals
            // the current rank; every other row gets the plain marker.
            if (currentRank.equals(PractiseResources.levelNames[position])) {
                point.setImageResource(R.drawable.ic_level_point_orange);
            } else {
                point.setImageResource(R.drawable.ic_level_point);
            }
        }
    }
}
