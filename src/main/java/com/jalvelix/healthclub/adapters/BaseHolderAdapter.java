/*
 * Rows are made once per recycled view. getView inflates layoutId only when no view is reused and
 * stores a new ItemHolder as its tag. It then hands the holder, position and item to bindItem on
 * every call. The list passed in is kept by reference, so changes to it show after
 * notifyDataSetChanged.
 */
package com.jalvelix.healthclub.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * Adapter over a list whose rows all use one layout; each row's views are reached through its
 * ItemHolder (kept as the row's tag) and filled by bindItem.
 */
public abstract class BaseHolderAdapter<T> extends BaseAdapter {
    protected final Context context;
    private final List<T> items;
    private final int layoutId;

    public BaseHolderAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    public abstract void bindItem(int position, ItemHolder holder, T value);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when items are inserted or removed before
        // a row.
        return position;
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            // The holder is tied to the view, so a recycled row reuses it instead of looking its
            // views up again.
            convertView.setTag(new ItemHolder(convertView));
        }
        bindItem(position, (ItemHolder) convertView.getTag(), getItem(position));
        return convertView;
    }

    public static class ItemHolder {
        private final View itemView;

        ItemHolder(View itemView) {
            this.itemView = itemView;
        }

        public View getItemView() {
            return itemView;
        }

        public View findView(int viewId) {
            return itemView.findViewById(viewId);
        }

        /**
         * The view under viewId must be an ImageView, or the cast throws.
         */
        public void setImageResource(int viewId, int resId) {
            ((ImageView) findView(viewId)).setImageResource(resId);
        }
    }
}
