/*
 * Copies the title, time-range and emphasis views of a history plan row into a
 * HistoryPlanAdapter$ViewHolder, and nulls all three in reset.
 */
package com.jalvelix.healthclub.adapters;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.jalvelix.healthclub.R;

public class HistoryPlanAdapter$ViewHolder$$ViewInjector<T extends HistoryPlanAdapter$ViewHolder> extends Object
        implements Injector<T> {

    @Override
    public void inject(Finder finder, T target, Object source) {
        // The field names are capitalised to match the holder exactly, because the generated code
        // assigns them by name.
        target.HistoryPlanTitle = finder.castView(finder.findRequiredView(source, R.id.history_plan_title, "field \'HistoryPlanTitle\'"), R.id.history_plan_title, "field \'HistoryPlanTitle\'");
        target.Time = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field \'Time\'"), R.id.tv_time, "field \'Time\'");
        target.Emphasis = finder.castView(finder.findRequiredView(source, R.id.tv_emphasis, "field \'Emphasis\'"), R.id.tv_emphasis, "field \'Emphasis\'");
    }

    @Override
    public void reset(T target) {
        target.HistoryPlanTitle = null;
        target.Time = null;
        target.Emphasis = null;
    }
}
