/*
 * Binds SnapshotPreviewActivity's views: inject fills the pager, the file-name and date labels,
 * the share and trash buttons and the toolbar, and attaches click listeners for share, trash,
 * previous and next. reset nulls all six fields and leaves the listeners on their views. Any
 * missing id makes findRequiredView fail with the quoted description, so the layout needs all
 * eight ids.
 */
package com.jalvelix.healthclub.actvities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.widget.DuleViewPager;

public class SnapshotPreviewActivity$$ViewInjector<T extends SnapshotPreviewActivity> implements Injector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.snapshot_view_pager, "field 'snapshotPager'");
        target.snapshotPager = (DuleViewPager) finder.castView(view, R.id.snapshot_view_pager, "field 'snapshotPager'");
        view = finder.findRequiredView(source, R.id.snapshotFileName, "field 'snapshotFileName'");
        target.snapshotFileName = (TextView) finder.castView(view, R.id.snapshotFileName, "field 'snapshotFileName'");
        view = finder.findRequiredView(source, R.id.snapshot_date, "field 'snapshotDate'");
        target.snapshotDate = (TextView) finder.castView(view, R.id.snapshot_date, "field 'snapshotDate'");
        // The share and trash views each become both a field and a click target; the activity
        // shows or hides these same fields depending on who owns the snapshots.
        view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'share'");
        target.btnShare = (ImageButton) finder.castView(view, R.id.btn_share, "field 'btnShare'");
        ((View) view).setOnClickListener(new PreviewShareClickListener(this,target));
        view = finder.findRequiredView(source, R.id.btn_trash, "field 'btnTrash' and method 'moveToTrash'");
        target.btnTrash = (ImageButton) finder.castView(view, R.id.btn_trash, "field 'btnTrash'");
        ((View) view).setOnClickListener(new PreviewTrashClickListener(this,target));
        // The toolbar is injected into this activity's own field, which onCreate makes transparent
        // right after injection.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        // Previous and next get only listeners, so reset has no field to clear for them.
        view = finder.findRequiredView(source, R.id.btn_prev, "method 'goPrev'");
        ((View) view).setOnClickListener(new PreviewPrevClickListener(this,target));
        view = finder.findRequiredView(source, R.id.btn_next, "method 'goNext'");
        ((View) view).setOnClickListener(new PreviewNextClickListener(this,target));
    }

    @Override public void reset(T target) {
        target.snapshotPager = null;
        target.snapshotFileName = null;
        target.snapshotDate = null;
        target.btnShare = null;
        target.btnTrash = null;
        target.toolbar = null;
    }
}
