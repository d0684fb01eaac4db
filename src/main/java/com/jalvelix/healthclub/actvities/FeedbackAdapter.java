/*
 * Feeds the report screen's quickMessages list into a list view, one text row per entry. The
 * adapter reads the activity's list directly, so appended items appear after notifyDataSetChanged.
 * Rows are inflated once and then reused through a view holder kept in each view's tag.
 */
package com.jalvelix.healthclub.actvities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvelix.healthclub.R;

/**
 * 反馈适配器
 */
class FeedbackAdapter extends BaseAdapter {
    final ReportActivity activity;

    FeedbackAdapter(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object getItem(int position) {
        return getString(position);
    }

    @Override
    public int getCount() {
        return this.activity.quickMessages.size();
    }

    public String getString(int id) {
        return (String) this.activity.quickMessages.get(id);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FeedbackViewHolder holder;
        // A null convertView means there is no recycled row, so one is inflated and its TextView
        // cached in the tag. Otherwise the cached holder is reused and findViewById is skipped.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.activity)
                    .inflate(R.layout.item_feed_back, null);
            holder = new FeedbackViewHolder();
            holder.feedType = (TextView) convertView.findViewById(R.id.feed_type);
            convertView.setTag(holder);
        } else {
            holder = (FeedbackViewHolder) convertView.getTag();
        }
        holder.feedType.setText((CharSequence) this.activity.quickMessages.get(position));
        return convertView;
    }
}
