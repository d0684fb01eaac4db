/*
 * Shows the available races in a single row layout and hands each row to its holder together with
 * the join handler. The constructor stores the activity in a static field that the holders read
 * for colors. The handler set through setJoinHandler is passed on every bind.
 */
package com.jalvelix.healthclub.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.actvities.BaseActivity;
import com.jalvelix.healthclub.model.Race;

public class RaceTimeListAdapter extends BaseListAdapter<Race, RaceTimeListAdapter$ViewHolder> {
    static BaseActivity activity;

    private RaceJoinHandler joinHandler;

    public RaceTimeListAdapter(BaseActivity context) {
        super(context);
        activity = context;
    }

    @Override
    public View createView(Context context, int position, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_race_time_list, parent, false);
    }

    @Override
    public RaceTimeListAdapter$ViewHolder createViewHolder(View convertedView, int position) {
        return new RaceTimeListAdapter$ViewHolder(convertedView);
    }

    @Override
    public void bindItem(Context context, RaceTimeListAdapter$ViewHolder viewHolder, Race race, int position) {
        viewHolder.bind(race, position, joinHandler);
    }

    public void setJoinHandler(RaceJoinHandler joinHandler) {
        // The new handler takes effect from the next bind, since rows already shown keep the
        // listener built with the previous handler.
        this.joinHandler = joinHandler;
    }
}
