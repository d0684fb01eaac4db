/*
 * Thread that copies a session's heart rate into LandscapePresenter's practiseProgress bar and
 * logs the value read back; a null heart rate throws on intValue.
 */
package com.jalvelix.healthclub.actvities;

import android.util.Log;

import com.jalvelix.healthclub.dao.SessionEntity;

class ProgressUpdateThread
        extends Thread
{
    final LandscapePresenter presenter;
    final SessionEntity session;

    ProgressUpdateThread(LandscapePresenter presenter, SessionEntity practiseSession)
    {
        this.presenter = presenter;
        this.session = practiseSession;
    }

    public void run()
    {
        // Built without a Runnable, so Thread.run does nothing here.
        super.run();
        this.presenter.practiseProgress.setProgress(this.session.getHeartRate().intValue());
        Log.d("test", "practiseProgress: ####" + this.presenter.practiseProgress.getProgress());
    }
}
