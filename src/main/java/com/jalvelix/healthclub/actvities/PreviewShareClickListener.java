/*
 * Debounced click handler that passes an accepted click, with its clicked view, to the preview
 * screen's share method.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PreviewShareClickListener
        extends DebouncingOnClickListener
{
    final SnapshotPreviewActivity$$ViewInjector injector;
    final SnapshotPreviewActivity               activity;

    PreviewShareClickListener(SnapshotPreviewActivity$$ViewInjector viewInjector, SnapshotPreviewActivity previewActivity)
    {
        super();
        injector = viewInjector;
        activity = previewActivity;
    }

    @Override
    public void doClick(View view)
    {
        // The clicked view is handed on unchanged so share can use it.
        activity.share(view);
    }
}
