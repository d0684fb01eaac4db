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
     * This field is static, so all instances share it and each construction overwrites it.
     */
    static BaseActivity activity;

    @Override
    public View createView(Context context, int i, ViewGroup viewGroup) {
        return LayoutInflater.from(context).inflate(R.layout.item_report_list,
                viewGroup, false);
    }

    /**
     * Stores the activity in the shared static field as well as passing it to the base adapter.
     */
    public InspectionReportAdapter(BaseActivity context) {
        super(context);
        InspectionReportAdapter.activity = context;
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
