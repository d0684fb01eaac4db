/*
 * Forwards a debounced click on its bound view to ProfileActivity.updateAddress().
 */
package com.jalvelix.healthclub.actvities;

import butterknife.internal.DebouncingOnClickListener;

class ProfileAddressClickListener extends DebouncingOnClickListener {
  final ProfileActivity$$ViewInjector injector;
  final ProfileActivity target;

  ProfileAddressClickListener(ProfileActivity$$ViewInjector injector, ProfileActivity target) {
    this.injector = injector;
    this.target = target;
  }

  @Override public void doClick(
    android.view.View view
  ) {
    // The ButterKnife base class filters rapid repeat clicks before doClick is called.
    target.updateAddress();
  }
}
