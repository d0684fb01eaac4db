/*
 * Adapts KnowledgeItem objects to rows inflated from item_knowledge. Each holder is created on a
 * row view and filled by its bind. The untyped bindViewHolder casts its arguments and forwards
 * them to bindItem, which passes only the item on to the row, not its position.
 */
package com.jalvelix.healthclub.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.actvities.BaseActivity;
import com.jalvelix.healthclub.model.KnowledgeItem;

public class KnowledgeListAdapter extends BaseListAdapter<KnowledgeItem, KnowledgeListAdapter$ViewHolder> {

    /**
     * The activity given to the constructor, kept alongside the Context that is passed to the base
     * class.
     */
    BaseActivity activity;
    @Override
    public KnowledgeListAdapter$ViewHolder createViewHolder(View view, int position) {
        return newViewHolder(view,position);
    }

    /**
     * Throws ClassCastException unless given this adapter's holder and a KnowledgeItem.
     */
    public void bindViewHolder(Context context, Object viewHolder, Object data, int position) {
        bindItem(context, (KnowledgeListAdapter$ViewHolder) viewHolder, (KnowledgeItem)data, position);
    }

    public KnowledgeListAdapter(BaseActivity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public View createView(Context context, int position, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_knowledge, parent, false);
    }

    public KnowledgeListAdapter$ViewHolder newViewHolder(View view, int position) {
        return new KnowledgeListAdapter$ViewHolder(view);
    }

    @Override
    public void bindItem(Context context, KnowledgeListAdapter$ViewHolder holder, KnowledgeItem em, int position) {
        holder.bind(em);
    }
}
