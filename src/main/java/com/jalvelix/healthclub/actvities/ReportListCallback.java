/*
 * Receives one page of inspection reports for InspectionReportListActivity, appends it to the
 * adapter and advances pageIndex. A pageIndex of 0 marks the first page, which sets the adapter's
 * refresh flag and shows or hides the empty-list hint; later pages only warn when no rows came
 * back.
 */
package com.jalvelix.healthclub.actvities;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.widget.Toast;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.model.InspectionReport;
import com.jalvelix.healthclub.model.PageResult;
import com.jalvelix.healthclub.util.CollectionUtils;

class ReportListCallback
  extends ActivityAsyncTask<PageResult<InspectionReport>>
{
  final InspectionReportListActivity activity;

  public ReportListCallback(InspectionReportListActivity activity, BaseActivity baseActivity, String loadingMessage)
  {
    super(baseActivity, loadingMessage);
    this.activity = activity;
  }
  
  protected void onFinished()
  {
    super.onFinished();
    this.activity.refreshLayout.setRefreshing(false);
  }
  
  protected void onSuccess(PageResult<InspectionReport> pageResult)
  {
    // A null result leaves the list, the hint and pageIndex unchanged.
    if (pageResult != null)
    {
      if (this.activity.pageIndex == 0)
      {
        this.activity.adapter.setRefresh(true);
        if (pageResult.getRows().size() == 0) {
          String hint = this.activity.getResources().getString(R.string.label_not_report);
          SpannableString spannableString = new SpannableString(hint);
          // characters 16..19 of the hint open a new test
          spannableString.setSpan(new NoReportLinkSpan(this), 16, 19, 33);
          // A zero highlight colour is transparent, so tapping the link shows no selection box.
          this.activity.tvNoContext.setHighlightColor(0);
          this.activity.tvNoContext.setVisibility(0);
          this.activity.tvNoContext.setText(spannableString);
          this.activity.tvNoContext.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
          this.activity.tvNoContext.setVisibility(8);
        }
      }
      else if (CollectionUtils.isEmpty(pageResult.getRows())) {
        Toast.makeText(this.activity, R.string.no_more_data, 0).show();
      }
      this.activity.adapter.addItems(pageResult.getRows());
      // Example: pageNo 2 gives pageIndex 40, twenty per page, so only a pageNo of 0 keeps the
      // next load on the first-page path.
      this.activity.pageIndex = (20 * pageResult.getPageNo());
    }
  }
}
