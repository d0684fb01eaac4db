/*
 * Drives video practice for a session in landscape: the constructor creates a VideoViewPresenter
 * for the session, binds views from the activity and starts a ProgressUpdateThread, and the public
 * methods forward play, pause, reset and group navigation to the video presenter. setFullscreen
 * starts the practice, and the back button reports to the StatusListener set through setView.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.actvities.listener.StatusListener;
import com.jalvelix.healthclub.actvities.listener.ValueListener;
import com.jalvelix.healthclub.dao.SessionEntity;

public class LandscapePresenter implements ValueListener {

    StatusListener view;

    private SessionEntity model;

    PractiseActivity activity;

    VideoViewPresenter videoPresenter;

    @InjectView(R.id.practise_progress)
    @Optional
    ProgressBar practiseProgress;

    public LandscapePresenter(PractiseActivity activity, SessionEntity event) {
        this.activity = activity;
        this.model = event;
        this.videoPresenter = new VideoViewPresenter(activity, event);
        // Fields are bound before the progress thread starts, and practiseProgress stays null if
        // the layout has no such view.
        ButterKnife.inject(this, activity);
        setup();
        new ProgressUpdateThread(this, event).start();
    }

    private void setup() {

    }


    public void setView(StatusListener view) {
        this.view = view;
    }

    /**
     * Any exception from the jump is printed and its message shown as a short toast instead of
     * escaping the click handler; nextGroup does the same.
     */
    @OnClick(R.id.prev_group)
    @Optional
    public void prevGroup() {
        try {
            videoPresenter.gotoPreviousGroup();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.next_group)
    @Optional
    public void nextGroup() {
        try {
            videoPresenter.gotoNextGroup();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.go_back)
    public void onBackBtnClick() {
        // Clicks before setView has been called do nothing.
        if (view != null) {
            view.initStatusBarHelper();
        }

    }


    /**
     * Registers this object as the video presenter's listener before starting, so it is in place
     * when practice begins; the flag goes straight to startPractise.
     */
    public void setFullscreen(boolean useCachedResource) {
        videoPresenter.setListener(this);
        videoPresenter.startPractise(useCachedResource);
    }

    public void startVideo() {
        videoPresenter.resumePlayback(); // 视频设置播放
    }

    public void pauseVideo() {
        videoPresenter.pausePlayback();
    }

    public void stopVideo() {
        videoPresenter.resetPlayback();
    }




    @Override
    public void onIndex(int index) {
    }

    @Override
    public void onMessage(String message) {
    }


}
