/*
 * Clickable part of the empty-report hint that ReportListCallback builds: a tap calls test on the
 * callback's InspectionReportListActivity.
 */
package com.jalvelix.healthclub.actvities;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.jalvelix.healthclub.R;

class NoReportLinkSpan
        extends ClickableSpan
{
    final ReportListCallback owner;

    NoReportLinkSpan(ReportListCallback owner)
    {
        this.owner = owner;
    }

    public void onClick(View widget)
    {
        this.owner.activity.test();
    }

    public void updateDrawState(TextPaint textPaint)
    {
        // super runs first and the primary colour and no-underline settings then override its link
        // defaults.
        super.updateDrawState(textPaint);
        textPaint.setColor(this.owner.activity.getResources().getColor(R.color.primary_color));
        textPaint.setUnderlineText(false);
    }
}
