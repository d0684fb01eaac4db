/*
 * Provides a test screen with a live camera preview: onCreate opens a camera and hands it to the
 * preview, onDestroy releases it, and the capture button saves a photo.
 */
package com.jalvelix.healthclub.actvities;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.widget.CameraPreview;

import java.io.File;

public class CameraPreviewTestActivity extends BaseActivity {
    @InjectView(R.id.camera_preview)
    CameraPreview cameraPreview;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera_test;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableHomeAsUp();
        ButterKnife.inject(this);
        // Runs after injection because cameraPreview is null until ButterKnife.inject fills it.
        cameraPreview.setCamera(CameraPreview.openCamera(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cameraPreview.releaseCamera();
    }

    @OnClick(R.id.btn_capture)
    public void takePicture() {
        // Each capture writes a new JPEG into the external cache directory, named by the current
        // time in milliseconds. Successive shots get distinct names unless two fall in the same
        // millisecond.
        cameraPreview.takePicture(new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpeg"));
    }
}
