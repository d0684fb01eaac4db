/*
 * Assigns the score and time text views of an inspection report row to an
 * InspectionReportAdapter$ViewHolder, and resets both to null.
 */
package com.jalvelix.healthclub.adapters;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.jalvelix.healthclub.R;

public class InspectionReportAdapter$ViewHolder$$ViewInjector<T extends InspectionReportAdapter$ViewHolder> extends Object
        implements Injector<T> {

    @Override
    public void inject(Finder finder, T target, Object source) {
        // Both ids are required and must point to TextViews in item_report_list.
        target.scores = finder.castView(finder.findRequiredView(source, R.id.scores, "field \'scores\'"), R.id.scores, "field \'scores\'");
        target.time = finder.castView(finder.findRequiredView(source, R.id.time, "field \'time\'"), R.id.time, "field \'time\'");
    }

    @Override
    public void reset(T target) {
        target.scores = null;
        target.time = null;
    }
}
