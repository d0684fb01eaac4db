/*
 * Shows the user's rank data on success: it builds a fresh level adapter, sets it on the list and
 * writes the total exercise days and the days to the next rank.
 */
package com.jalvelix.healthclub.actvities;

import com.jalvelix.healthclub.adapters.PractiseLevelAdapter;
import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.model.PractiseRank;
import com.jalvelix.healthclub.model.RankLevel;
import com.jalvelix.healthclub.util.CollectionUtils;

import java.util.List;

class PractiseLevelCallback extends ActivityAsyncTask<PractiseRank> {
    final PractiseLevelActivity activity;

    public PractiseLevelCallback(PractiseLevelActivity activity, BaseActivity activity1) {
        super(activity1);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(PractiseRank data) {
        if (data != null) {
            activity.levelAdapter = new PractiseLevelAdapter(activity, data.rank, data);
            activity.levelList.setAdapter(activity.levelAdapter);
            activity.practiseDays.setText(String.format("%d天", data.totalExerciseDays));
            String nextRank = "下一阶段";
            List<RankLevel> rankLevels = data.rankLevels;
            if (CollectionUtils.isNotEmpty(rankLevels)) {
                activity.levelAdapter.setItems(rankLevels);
                // The next rank's name is taken from the level after rankIndex. For example,
                // rankIndex 2 with three levels gives index 3, which is out of range, so the
                // default label stays. An empty or null level list also keeps it.
                int nextPos = data.rankIndex + 1;
                if (nextPos >= 0 && nextPos < rankLevels.size()) {
                    nextRank = rankLevels.get(nextPos).rank;
                }
            }
            activity.upgradeDesc.setText(String.format("%d天", data.diff, nextRank));
            activity.levelDistanceNext.setText(String.format("距离%s", nextRank));
        }
    }
}
