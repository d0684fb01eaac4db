/*
 * Forwards a debounced click on its bound view to ProfileActivity.changeAvatar().
 */
package com.jalvelix.healthclub.actvities;

import butterknife.internal.DebouncingOnClickListener;

class ProfileAvatarClickListener extends DebouncingOnClickListener {
  final ProfileActivity$$ViewInjector injector;
  final ProfileActivity target;

  ProfileAvatarClickListener(ProfileActivity$$ViewInjector injector, ProfileActivity target) {
    this.injector = injector;
    this.target = target;
  }

  @Override public void doClick(
    android.view.View view
  ) {
    // The clicked view is passed through unchanged, so changeAvatar receives the avatar view
    // itself.
    target.changeAvatar(view);
  }
}
