/*
 * Shows AdapterItem entries in item_drop_down rows. createView inflates a row, createViewHolder
 * wraps it, and bindItem writes the entry's text and icons into the holder's single TextView.
 */
package com.jalvelix.healthclub.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.adapters.beans.AdapterItem;

public class DropDownListAdapter extends BaseListAdapter<AdapterItem, DropDownListAdapter$ViewHolder> {

    @Override
    public View createView(Context context, int i, ViewGroup viewGroup) {
        // The parent is passed only for layout parameters, because attachToRoot is false.
        return LayoutInflater.from(context).inflate(R.layout.item_drop_down,
                viewGroup, false);
    }

    @Override
    public DropDownListAdapter$ViewHolder createViewHolder(View convertView, int position) {
        return new DropDownListAdapter$ViewHolder(convertView);
    }

    public DropDownListAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(Context context, DropDownListAdapter$ViewHolder holder,
                            AdapterItem item, int position) {
        holder.item.setText(item.text);
        // item.count is used as the resource id of the left drawable, 0 leaves the top and bottom
        // empty, and the right side always shows drop_down_item_selector.
        holder.item.setCompoundDrawablesWithIntrinsicBounds(item.count, 0,
                R.drawable.drop_down_item_selector, 0);
    }
}
