/*
 * Debounced click handler that forwards the click to FeedBackActivity.commit().
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedBackCommitListener extends DebouncingOnClickListener {
    final FeedBackActivity$$ViewInjector injector;
    final FeedBackActivity activity;

    FeedBackCommitListener(FeedBackActivity$$ViewInjector injector, FeedBackActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Debouncing collapses rapid repeated taps into one call.
        activity.commit();
    }
}
