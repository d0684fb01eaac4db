/*
 * Debounced click handler that sends an accepted click to the local preview screen's goNext
 * method; only the activity reference is used when clicking.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SnapshotNextClickListener
        extends DebouncingOnClickListener
{
    final SnapshotLocalPreviewActivity$$ViewInjector injector;
    final SnapshotLocalPreviewActivity               activity;

    SnapshotNextClickListener(SnapshotLocalPreviewActivity$$ViewInjector viewInjector, SnapshotLocalPreviewActivity previewActivity)
    {
        super();
        injector = viewInjector;
        activity = previewActivity;
    }

    @Override
    public void doClick(View view)
    {
        activity.goNext();
    }
}
