package com.jalvelix.healthclub.adapters;

import android.view.View;

import com.jalvelix.healthclub.model.Race;

/**
 * Passes a join tap on a row to the handler with the row's race and position.
 */
class RaceJoinClickListener implements View.OnClickListener {
    final RaceTimeListAdapter$ViewHolder viewHolder;
    final RaceJoinHandler joinHandler;
    final Race race;
    final int position;

    RaceJoinClickListener(RaceTimeListAdapter$ViewHolder viewHolder, RaceJoinHandler joinHandler, Race race, int position) {
        this.viewHolder = viewHolder;
        this.joinHandler = joinHandler;
        this.race = race;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        joinHandler.onJoin(race, position);
    }
}
