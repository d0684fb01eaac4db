/*
 * Keeps the download switch on the video settings screen and the stored download preference in
 * step: each switch event updates the view with toggleSwitch and writes the same value through
 * UserSession.setDownloadFlag.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import com.jalvelix.healthclub.util.UserSession;
import com.jalvelix.healthclub.widget.SwitchListener;

class DownloadSwitchListener implements SwitchListener {
  final VideoSettingActivity activity;

  DownloadSwitchListener(VideoSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSwitchOn(View view) {
    activity.isDownload.toggleSwitch(true);
    UserSession.setDownloadFlag(true);
  }

  @Override
  public void onSwitchOff(View view) {
    activity.isDownload.toggleSwitch(false);
    UserSession.setDownloadFlag(false);
  }
}
