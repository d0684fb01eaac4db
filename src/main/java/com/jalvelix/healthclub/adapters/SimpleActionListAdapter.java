/*
 * Lists action records in a single row layout, with one holder per row bound to its record.
 * SectionListAdapter$ViewHolder creates it for each section's nested action list and swaps its
 * items on later binds.
 */
package com.jalvelix.healthclub.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.dao.RecordEntity;

public class SimpleActionListAdapter extends BaseListAdapter<RecordEntity, SimpleActionListAdapter$ViewHolder> {
    public SimpleActionListAdapter(Context context) {
        super(context);
    }

    @Override
    public View createView(Context context, int position, ViewGroup parent) {
        // Inflating with the parent but attachToRoot false lets the layout's parameters come from
        // the parent while the list adds the view itself.
        return LayoutInflater.from(context).inflate(R.layout.item_practise_action2, parent, false);
    }

    @Override
    public SimpleActionListAdapter$ViewHolder createViewHolder(View convertedView, int position) {
        return new SimpleActionListAdapter$ViewHolder(convertedView);
    }

    @Override
    public void bindItem(Context context, SimpleActionListAdapter$ViewHolder viewHolder, RecordEntity record, int position) {
        viewHolder.bind(record);
    }
}
