/*
 * Binds ColorfulRingProgressActivity's views. inject looks up the ring view by id and attaches
 * click listeners to the start and cancel buttons, and reset clears the ring field again.
 * ButterKnife's findRequiredView fails with an error naming the field or method when an id is
 * absent from the layout.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.widget.ColorfulRingProgressView;

public class ColorfulRingProgressActivity$$ViewInjector<T extends ColorfulRingProgressActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.circleProgress = (ColorfulRingProgressView)finder.castView((View)finder.findRequiredView(source, R.id.circle_progress, "field 'circleProgress'"), R.id.circle_progress, "field 'circleProgress'");
        view = (View)finder.findRequiredView(source, R.id.btn_start, "method 'startAnimation'");
        view.setOnClickListener(new ColorfulRingStartClickListener(this, target));
        view = (View)finder.findRequiredView(source, R.id.btn_cancel, "method 'cancelAnimation'");
        view.setOnClickListener(new ColorfulRingCancelClickListener(this, target));
    }

    /**
     * Only circleProgress is cleared; the button listeners stay on their views.
     */
    @Override public void reset(T target) {
        target.circleProgress = null;
    }
}
