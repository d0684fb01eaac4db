/*
 * Binds ReportInfoActivity's views for ButterKnife: inject looks up each required view by id in
 * source, casts it into the matching field of target and attaches a click listener to the know
 * button, and reset clears the same five fields. findRequiredView fails with the quoted
 * description when an id is missing, so the layout must hold all six ids.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.jalvelix.healthclub.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReportInfoActivity$$ViewInjector<T extends ReportInfoActivity> implements Injector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
        target.avatar = (CircleImageView) finder.castView(view, R.id.avatar, "field 'avatar'");
        view = finder.findRequiredView(source, R.id.tv_message, "field 'message'");
        target.message = (TextView) finder.castView(view, R.id.tv_message, "field 'message'");
        view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
        target.ivLeft = (ImageView) finder.castView(view, R.id.iv_left, "field 'ivLeft'");
        view = finder.findRequiredView(source, R.id.red_point, "field 'redPoint'");
        target.redPoint = (ImageView) finder.castView(view, R.id.red_point, "field 'redPoint'");
        view = finder.findRequiredView(source, R.id.rl_message, "field 'rlMessage'");
        target.rlMessage = (RelativeLayout) finder.castView(view, R.id.rl_message, "field 'rlMessage'");
        // This button gets only a listener and no field, so reset has nothing to clear for it, and
        // the listener stays on the view.
        view = finder.findRequiredView(source, R.id.btn_know, "method 'know'");
        ((View) view).setOnClickListener(new ReportInfoKnowClick(this,target));
    }

    @Override public void reset(T target) {
        target.avatar = null;
        target.message = null;
        target.ivLeft = null;
        target.redPoint = null;
        target.rlMessage = null;
    }
}
