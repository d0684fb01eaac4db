/*
 * Debounced click handler on the race-creation screen. Each accepted click calls the activity's
 * createInvite, so repeated quick taps do not trigger it twice.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateInviteClickListener extends DebouncingOnClickListener {
    final CreateRaceActivity$$ViewInjector injector;
    final CreateRaceActivity activity;

    CreateInviteClickListener(CreateRaceActivity$$ViewInjector injector,
                              CreateRaceActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.createInvite();
    }
}
