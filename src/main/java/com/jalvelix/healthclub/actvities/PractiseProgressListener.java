/*
 * Copies the playback progress of one action into its saved record and reports the action complete
 * when playback ends on its own.
 */
package com.jalvelix.healthclub.actvities;

import com.jalvelix.healthclub.actvities.helper.PractiseViewHelper;
import com.jalvelix.healthclub.actvities.helper.ProgressListener;
import com.jalvelix.healthclub.dao.RecordEntity;

class PractiseProgressListener implements ProgressListener {
    final VideoViewPresenter presenter;
    final RecordEntity action;
    final PractiseCompleteCallback callback;

    PractiseProgressListener(VideoViewPresenter presenter, RecordEntity action, PractiseCompleteCallback callback) {
        this.presenter = presenter;
        this.action = action;
        this.callback = callback;
    }

    @Override
    public void onProgress(PractiseViewHelper presenter, int progress) {
        // Every progress tick writes the level to the database.
        action.setLevel(progress);
        this.presenter.actionDao.update(action);
        // The guide shows when progress reaches half of a positive status by integer division:
        // status 30 triggers it at 15, status 1 at 0.
        if (action.getStatus() != null
                && action.getStatus() > 0
                && progress == action.getStatus() / 2) {
            presenter.showGuide(this.presenter.buildSnapshotFile(action));
        }
    }

    @Override
    public void onStateChanged(PractiseViewHelper presenter, boolean userInterrupt) {
        // An end caused by the user does not count as completion.
        if (!userInterrupt) {
            callback.onActionCompleted(action);
        }
    }
}
