/*
 * Opens InspectionReportActivity for the tapped row, casting the adapter's item at that position
 * to InspectionReport; the clicked view and row id are not used.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;
import android.widget.AdapterView;

import com.jalvelix.healthclub.model.InspectionReport;

class ReportItemClickListener
        implements AdapterView.OnItemClickListener
{
    final InspectionReportListActivity activity;

    ReportItemClickListener(InspectionReportListActivity activity)
    {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        InspectionReportActivity.start(this.activity, (InspectionReport)this.activity.adapter.getItem(position));
    }
}
