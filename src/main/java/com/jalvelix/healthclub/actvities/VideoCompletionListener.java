/*
 * Plays an action's media resources one after another and reports the action complete once the
 * last one has finished.
 */
package com.jalvelix.healthclub.actvities;

import android.media.MediaPlayer;
import android.view.View;

import com.jalvelix.healthclub.dao.RecordEntity;

class VideoCompletionListener implements VideoPlayerListener {
    final VideoViewPresenter presenter;
    final RecordEntity action;
    final PractiseCompleteCallback callback;

    VideoCompletionListener(VideoViewPresenter presenter, RecordEntity action, PractiseCompleteCallback callback) {
        this.presenter = presenter;
        this.action = action;
        this.callback = callback;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (presenter.displayVideo) {
            presenter.display.setVisibility(View.INVISIBLE);
        }
        // Playback is reset before the index advances and the next resource is started.
        presenter.resetPlayback();

        presenter.resourceIndex++;
        // With three resources, completion of index 2 moves the index to 3 and hands the action to
        // the callback.
        if (presenter.resourceIndex < presenter.resources.size()) {
            presenter.playResource(action, this);
        } else {
            callback.onActionCompleted(action);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false tells MediaPlayer the error was not handled, so it calls onCompletion; a
        // failed resource then moves on like a finished one.
        return false;
    }
}
