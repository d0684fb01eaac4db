/*
 * Debounced click listener that passes the clicked view to the activity's showDropDown. The view
 * injector is kept in a field but doClick does not use it.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SnapshotSearchDropDownListener extends DebouncingOnClickListener {
    final PractiseSnapshotSearchActivity$$ViewInjector injector;
    final PractiseSnapshotSearchActivity activity;

    SnapshotSearchDropDownListener(PractiseSnapshotSearchActivity$$ViewInjector injector, PractiseSnapshotSearchActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.showDropDown(view);
    }
}
