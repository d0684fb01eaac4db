/*
 * Opens the camera and binds the count label and ring when built. startAnimation then sets a step
 * total and a delay and shows 0/total. Each Handler tick in run adds one, redraws and notifies,
 * until the total is reached. The counter, total and delay are shared between ticks. release
 * cancels pending ticks and frees the camera, and run calls it itself when done.
 */
package com.jalvelix.healthclub.actvities.helper;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.dao.RecordEntity;
import com.jalvelix.healthclub.widget.CameraPreview;
import com.jalvelix.healthclub.widget.ColorfulRingProgressView;

import java.io.File;

/**
 * Runs a practice action on its view: counts the repetitions (TIMES) or the seconds (DURATION) on
 * a ring, reports each step to the ProgressListener and the end through onStateChanged.
 */
public class PractiseViewHelper implements Runnable, View.OnClickListener {
    /**
     * Bound to the Looper of the thread that builds the helper, so ticks run there and can touch
     * views.
     */
    private final Handler handler = new Handler();
    private final RecordEntity action;
    private final TextView countView;
    private final ColorfulRingProgressView ring;
    private final CameraPreview cameraPreview;
    private ProgressListener progressListener;
    private TutorialListener tutorialListener;
    private int progress;
    private int total;
    private long interval;

    public PractiseViewHelper(View view, RecordEntity action) {
        this.action = action;
        countView = (TextView) view.findViewById(R.id.practise_count);
        ring = (ColorfulRingProgressView) view.findViewById(R.id.practise_ring);
        cameraPreview = (CameraPreview) view.findViewById(R.id.camera_preview);
        cameraPreview.setCamera(CameraPreview.openCamera(view.getContext()));
        view.findViewById(R.id.btn_tutorial).setOnClickListener(this);
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setTutorialListener(TutorialListener tutorialListener) {
        this.tutorialListener = tutorialListener;
    }

    public void startAnimation() {
        // getEmail, getStatus and getCreatedAt read the MEASURE_TYPE, TIMES and FREQUENCY columns
        // (see PractiseActionDao); FREQUENCY is the milliseconds between repetitions.
        if ("TIMES".equals(action.getEmail())) {
            total = action.getStatus();
            interval = action.getCreatedAt();
        } else {
            // DURATION is in milliseconds with one tick per second, so 30500 gives total 30 and
            // the extra half second is dropped.
            long duration = action.getUpdatedAt();
            total = (int) (duration / 1000);
            interval = 1000;
        }
        progress = 0;
        show();
        handler.postDelayed(this, interval);
    }

    @Override
    public void run() {
        progress++;
        show();
        if (progressListener != null) {
            progressListener.onProgress(this, progress);
        }
        // After the last tick the camera is freed and onStateChanged gets userInterrupt false.
        if (progress < total) {
            handler.postDelayed(this, interval);
        } else {
            release();
            if (progressListener != null) {
                progressListener.onStateChanged(this, false);
            }
        }
    }

    private void show() {
        countView.setText(progress + "/" + total);
        // A total of 0 draws the ring full instead of dividing by zero; 3 of 12 draws 25.
        ring.setPercent(total == 0 ? 100 : progress * 100f / total);
    }

    /**
     * Takes a snapshot of the user into the given file.
     */
    public void showGuide(File snapshotFile) {
        cameraPreview.takePicture(snapshotFile);
    }

    public void release() {
        // Without this a queued tick could still run after the camera is freed.
        handler.removeCallbacks(this);
        cameraPreview.releaseCamera();
    }

    @Override
    public void onClick(View v) {
        if (tutorialListener != null) {
            tutorialListener.onTutorialRequested();
        }
    }
}
