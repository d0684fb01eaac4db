/*
 * Lists InspectionReport entries in item_report_list rows. Each row gets a new holder whose
 * bindReport writes the score and date.
 */
package com.jalvelix.healthclub.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.actvities.BaseActivity;
import com.jalvelix.healthclub.model.InspectionReport;

public class InspectionReportAdapter extends BaseListAdapter<InspectionReport, InspectionReportAdapter$ViewHolder> {

    /**
     * Keeps the same object that the constructor passes to the base class, typed as BaseActivity
     * instead of Context.
     */
    BaseActivity activity;

    @Override
    public View createView(Context context, int i, ViewGroup viewGroup) {
        return LayoutInflater.from(context).inflate(R.layout.item_report_list,
                viewGroup, false);
    }

    /**
     * Takes a BaseActivity rather than any Context, so only activities of that type can create
     * this adapter.
     */
    public InspectionReportAdapter(BaseActivity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public InspectionReportAdapter$ViewHolder createViewHolder(View convertView, int position) {
        return new InspectionReportAdapter$ViewHolder(convertView);
    }

    @Override
    public void bindItem(Context context, InspectionReportAdapter$ViewHolder holder,
                            InspectionReport item, int position) {
        holder.bindReport(item);
    }
}
