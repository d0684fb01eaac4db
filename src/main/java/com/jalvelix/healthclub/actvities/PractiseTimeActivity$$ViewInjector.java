/*
 * Binds the views of PractiseTimeActivity by id from a source, wires click listeners, and clears
 * the view fields again in reset. inject looks up the date label and the first label, then
 * attaches one listener object per time row and one for the submit button. It fills the three
 * four-element arrays in id order, so index 0 of each array is row 1. reset nulls only the field
 * references, so the click listeners stay on the views.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.jalvelix.healthclub.R;

public class PractiseTimeActivity$$ViewInjector<T extends com.jalvelix.healthclub.actvities.PractiseTimeActivity> implements Injector<T> {

    @Override
    public void inject(Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, and the quoted text, which names the field
        // or method the lookup serves, appears in that failure message.
        view = finder.findRequiredView(source, R.id.update_date, "field 'updateTime'");
        target.updateTime = finder.castView(view, R.id.update_date, "field 'updateTime'");
        view = finder.findRequiredView(source, R.id.label1, "field 'label1'");
        target.label1 = finder.castView(view, R.id.label1, "field 'label1'");
        view = finder.findRequiredView(source, R.id.layout1, "method 'onLayoutClick'");
        // Each row gets its own listener instance, built from this injector and the target.
        view.setOnClickListener(new TimeLayoutClickListener(this, target));
        view = finder.findRequiredView(source, R.id.layout2, "method 'onLayoutClick'");
        view.setOnClickListener(new TimeLayoutClickListener2(this, target));
        view = finder.findRequiredView(source, R.id.layout3, "method 'onLayoutClick'");
        view.setOnClickListener(new TimeLayoutClickListener3(this, target));
        view = finder.findRequiredView(source, R.id.layout4, "method 'onLayoutClick'");
        view.setOnClickListener(new TimeLayoutClickListener4(this, target));
        view = finder.findRequiredView(source, R.id.btn_submit, "method 'submit'");
        view.setOnClickListener(new TimeSubmitClickListener(this, target));
        // layout1 and label1 are looked up again here, so the same views sit both in the single
        // fields and in the arrays.
        target.layouts = ButterKnife.Finder.arrayOf(finder.<RelativeLayout>findRequiredView(source, R.id.layout1, "field 'layouts'"), finder.<RelativeLayout>findRequiredView(source, R.id.layout2, "field 'layouts'"), finder.<RelativeLayout>findRequiredView(source, R.id.layout3, "field 'layouts'"), finder.<RelativeLayout>findRequiredView(source, R.id.layout4, "field 'layouts'"));
        target.labelViews = ButterKnife.Finder.arrayOf(finder.<TextView>findRequiredView(source, R.id.label1, "field 'labelViews'"), finder.<TextView>findRequiredView(source, R.id.label2, "field 'labelViews'"), finder.<TextView>findRequiredView(source, R.id.label3, "field 'labelViews'"), finder.<TextView>findRequiredView(source, R.id.label4, "field 'labelViews'"));
        target.timeViews = ButterKnife.Finder.arrayOf(finder.<TextView>findRequiredView(source, R.id.time1, "field 'timeViews'"), finder.<TextView>findRequiredView(source, R.id.time2, "field 'timeViews'"), finder.<TextView>findRequiredView(source, R.id.time3, "field 'timeViews'"), finder.<TextView>findRequiredView(source, R.id.time4, "field 'timeViews'"));
    }

    @Override
    public void reset(T target) {
        target.updateTime = null;
        target.label1 = null;
        target.layouts = null;
        target.labelViews = null;
        target.timeViews = null;
    }
}
