/*
 * Owns its item list. setItems, addItems, clearItems and removeItem change the rows, and each
 * notifies the list except clearItems(false). A one-shot refresh flag makes the next addItems
 * replace the rows instead of appending.
 */
package com.jalvelix.healthclub.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a list of items. A new row is made by createView and createViewHolder (the
 * holder is kept as the row's tag); every row is then filled by bindItem.
 */
public abstract class BaseListAdapter<T, VH> extends BaseAdapter {
    protected final Context context;
    protected final LayoutInflater inflater;
    /**
     * Same instance as inflater, kept under a second name for subclasses.
     */
    protected final LayoutInflater layoutInflater;
    private final List<T> items = new ArrayList<>();
    private boolean refresh;

    public BaseListAdapter(Context context) {
        this.context = context;
        // A null context leaves both inflaters null, so createView cannot inflate with them.
        this.inflater = context == null ? null : LayoutInflater.from(context);
        this.layoutInflater = inflater;
    }

    public abstract View createView(Context context, int position, ViewGroup parent);

    public abstract VH createViewHolder(View convertView, int position);

    public abstract void bindItem(Context context, VH holder, T item, int position);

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
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The parent's context is used for creating and binding, not the one given to the
            // constructor.
            convertView = createView(parent.getContext(), position, parent);
            convertView.setTag(createViewHolder(convertView, position));
        }
        bindItem(parent.getContext(), (VH) convertView.getTag(), getItem(position), position);
        return convertView;
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Clears, then appends; a pending refresh flag is also used up by this addItems call.
     */
    public void setItems(List<T> list) {
        items.clear();
        addItems(list);
    }

    /** With true, the next addItems replaces the rows instead of adding to them. */
    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public void addItems(List<T> list) {
        // The flag is cleared after one use: setRefresh(true), addItems(A), addItems(B) leaves A
        // followed by B.
        if (refresh) {
            items.clear();
            refresh = false;
        }
        // A null list still notifies, so a refresh with null empties the rows.
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clearItems(boolean notify) {
        items.clear();
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public void removeItem(int position) {
        // A position outside the list throws from the list.
        items.remove(position);
        notifyDataSetChanged();
    }
}
