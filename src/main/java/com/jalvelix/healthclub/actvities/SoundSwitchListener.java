/*
 * Ties this switch to the clean-cache setting: each event toggles the isClean switch view and
 * stores the same value with UserSession.setCleanFlag. PractiseCompleteListener checks
 * UserSession.isCleanEnabled before running automatic cache cleanup.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import com.jalvelix.healthclub.util.UserSession;
import com.jalvelix.healthclub.widget.SwitchListener;

class SoundSwitchListener implements SwitchListener {
  final VideoSettingActivity activity;

  SoundSwitchListener(VideoSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSwitchOn(View view) {
    activity.isClean.toggleSwitch(true);
    UserSession.setCleanFlag(true);
  }

  @Override
  public void onSwitchOff(View view) {
    activity.isClean.toggleSwitch(false);
    UserSession.setCleanFlag(false);
  }
}
