/*
 * Adapts a list of Race objects to invite rows by inflating item_friend_list and leaving the
 * filling to the holder. createViewHolder and bindViewHolder pass through to newViewHolder and
 * bindItem. Each bind receives the listener stored by setListener and captures it, so the listener
 * must be set before rows are bound.
 */
package com.jalvelix.healthclub.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.model.Race;

public class InviteListAdapter extends BaseListAdapter<Race, InviteListAdapter$ViewHolder> {

    private InviteActionListener listener;


    @Override
    public InviteListAdapter$ViewHolder createViewHolder(View view, int position) {
        return newViewHolder(view,position);
    }

    /**
     * Casts the untyped arguments, so anything other than the invite holder and a Race throws
     * ClassCastException.
     */
    public void bindViewHolder(Context context, Object viewHolder, Object data, int position) {
        bindItem(context, (InviteListAdapter$ViewHolder) viewHolder, (Race)data, position);
    }

    public InviteListAdapter(Context context) {
        super(context);
    }

    @Override
    public View createView(Context context, int position, ViewGroup parent) {
        // Passing parent with attachToRoot false applies the parent's layout parameters without
        // adding the row, leaving attachment to the list.
        return LayoutInflater.from(context).inflate(R.layout.item_friend_list, parent, false);
    }

    public InviteListAdapter$ViewHolder newViewHolder(View view, int position) {
        return new InviteListAdapter$ViewHolder(view);
    }

    public void bindItem(Context context, InviteListAdapter$ViewHolder holder, Race em, int position) {
        holder.bind(em, position, listener);
    }

    public void setListener(InviteActionListener l) {
        listener = l;
    }

}
