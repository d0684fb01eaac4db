/*
 * Debounced click handler that the view injector builds for the card chooser. Each accepted click
 * calls the activity's cheoose method.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseCardClickListener extends DebouncingOnClickListener {
    final ChooseCardActivity$$ViewInjector injector;
    final ChooseCardActivity activity;

    ChooseCardClickListener(ChooseCardActivity$$ViewInjector injector,ChooseCardActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.cheoose();
    }
}
