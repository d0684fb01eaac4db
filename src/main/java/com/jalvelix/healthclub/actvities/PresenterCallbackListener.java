/*
 * Turns a tutorial request from the practise view helper into a jump to the teaching action on the
 * video presenter.
 */
package com.jalvelix.healthclub.actvities;

import com.jalvelix.healthclub.actvities.helper.TutorialListener;

class PresenterCallbackListener implements TutorialListener {
  final VideoViewPresenter presenter;

  PresenterCallbackListener(VideoViewPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onTutorialRequested() {
    presenter.jumpToTeachAction();
  }
}
