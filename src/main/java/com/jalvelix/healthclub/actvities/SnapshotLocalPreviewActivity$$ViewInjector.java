/*
 * Binds SnapshotLocalPreviewActivity's views: inject fills the pager, the date label and the share
 * and trash buttons, and attaches click listeners for share, trash, previous and next. reset
 * clears the four fields but leaves the listeners on their views. findRequiredView fails with the
 * quoted description if any of the six ids is absent.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.widget.DuleViewPager;

public class SnapshotLocalPreviewActivity$$ViewInjector<T extends SnapshotLocalPreviewActivity> implements Injector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.snapshot_view_pager, "field 'snapshotPager'");
        target.snapshotPager = (DuleViewPager) finder.castView(view, R.id.snapshot_view_pager, "field 'snapshotPager'");
        view = finder.findRequiredView(source, R.id.snapshot_date, "field 'snapshotDate'");
        target.snapshotDate = (TextView) finder.castView(view, R.id.snapshot_date, "field 'snapshotDate'");
        // Share and trash are each bound twice, as a field and as a click target on the same view.
        // The activity needs the fields to change trash's visibility and to register the share
        // button for its context menu.
        view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'share'");
        target.btnShare = (ImageButton) finder.castView(view, R.id.btn_share, "field 'btnShare'");
        ((View) view).setOnClickListener(new SnapshotShareClickListener(this,target));
        view = finder.findRequiredView(source, R.id.btn_trash, "field 'btnTrash' and method 'moveToTrash'");
        target.btnTrash = (ImageButton) finder.castView(view, R.id.btn_trash, "field 'btnTrash'");
        ((View) view).setOnClickListener(new SnapshotTrashClickListener(this,target));
        // Previous and next have no field, only a listener.
        view = finder.findRequiredView(source, R.id.btn_prev, "method 'goPrev'");
        ((View) view).setOnClickListener(new SnapshotPrevClickListener(this,target));
        view = finder.findRequiredView(source, R.id.btn_next, "method 'goNext'");
        ((View) view).setOnClickListener(new SnapshotNextClickListener(this,target));
    }

    @Override public void reset(T target) {
        target.snapshotPager = null;
        target.snapshotDate = null;
        target.btnShare = null;
        target.btnTrash = null;
    }
}
