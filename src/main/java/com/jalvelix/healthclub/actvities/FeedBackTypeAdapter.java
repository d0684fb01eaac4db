/*
 * List adapter that shows FeedBackActivity's feedbackTypes array, one text row per entry. It reads
 * the array on every call, so it always reflects the array's current contents.
 */
package com.jalvelix.healthclub.actvities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvelix.healthclub.R;

class FeedBackTypeAdapter extends BaseAdapter {
    final FeedBackActivity activity;

    FeedBackTypeAdapter(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The row count follows the array length; an empty array gives an empty list.
        return activity.feedbackTypes.length;
    }

    @Override
    public Object getItem(int position) {
        return activity.feedbackTypes[position];
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, because the entries have no ids of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FeedBackItemHolder holder;
        // Only a fresh row is inflated and given a holder. A recycled row reuses the holder stored
        // in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_feed_back, null);
            holder = new FeedBackItemHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.feed_type);
            convertView.setTag(holder);
        } else {
            holder = (FeedBackItemHolder) convertView.getTag();
        }
        // The label is set on both paths, so a recycled row never keeps its earlier text.
        holder.nameView.setText(activity.feedbackTypes[position]);
        return convertView;
    }
}
