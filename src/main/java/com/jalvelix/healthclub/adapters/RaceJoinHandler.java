package com.jalvelix.healthclub.adapters;

import com.jalvelix.healthclub.model.Race;

/**
 * The join button of a RaceTimeListAdapter row.
 */
public interface RaceJoinHandler {
    void onJoin(Race race, int position);
}
