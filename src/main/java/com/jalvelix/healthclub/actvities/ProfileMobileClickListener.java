/*
 * Forwards a debounced click on its bound view to ProfileActivity.updatemobile().
 */
package com.jalvelix.healthclub.actvities;

import butterknife.internal.DebouncingOnClickListener;

class ProfileMobileClickListener extends DebouncingOnClickListener {
  final ProfileActivity$$ViewInjector injector;
  final ProfileActivity target;

  ProfileMobileClickListener(ProfileActivity$$ViewInjector injector, ProfileActivity target) {
    this.injector = injector;
    this.target = target;
  }

  @Override public void doClick(
    android.view.View view
  ) {
    // The same handler is also reached through ProfileMobileUpdateClickListener, so two views lead
    // to one action.
    target.updatemobile();
  }
}
