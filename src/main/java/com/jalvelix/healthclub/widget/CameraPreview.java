/*
 * Binds a Camera to this SurfaceView's surface. The caller opens a camera with openCamera, hands
 * it over with setCamera and ends with releaseCamera, while the surface callbacks start and stop
 * the preview as the surface comes and goes. The preview starts in whichever happens last,
 * setCamera or surfaceCreated. takePicture writes the JPEG bytes into the given file from the
 * camera callback and then restarts the preview.
 */
package com.jalvelix.healthclub.widget;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.jalvelix.healthclub.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the front camera's preview and saves a picture into a given file.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Owned by this view once set. releaseCamera frees it and sets it back to null, and every
     * other method checks for null first.
     */
    private Camera camera;

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    /**
     * Opens the front camera, or the first one; null when no camera can be opened.
     */
    public static Camera openCamera(Context context) {
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            // Scans the cameras in index order and opens the first front-facing one. If there is
            // none, Camera.open() picks the first back-facing camera and returns null when there
            // is none of those either.
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    return Camera.open(i);
                }
            }
            return Camera.open();
        } catch (RuntimeException e) {
            return null;
        }
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
        // If the surface already exists, surfaceCreated will not run again, so the preview has to
        // start here.
        if (camera != null && getHolder().getSurface() != null && getHolder().getSurface().isValid()) {
            startPreview(getHolder());
        }
    }

    public void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void takePicture(final File file) {
        if (camera == null) {
            return;
        }
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera cam) {
                // The callback runs after the capture, so the parent folder is created only now. A
                // failed write is logged and the partial file is deleted.
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    if (data != null) {
                        out.write(data);
                    }
                } catch (IOException e) {
                    Logger.info("CameraPreview", "save failed: " + e.getMessage());
                    file.delete();
                }
                // camera is read again here because releaseCamera may have run before the picture
                // arrived.
                if (camera != null) {
                    camera.startPreview();
                }
            }
        });
    }

    private void startPreview(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            Logger.info("CameraPreview", "preview failed: " + e.getMessage());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera != null) {
            startPreview(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is kept when the surface goes away, so surfaceCreated can restart the preview
        // on a new surface.
        if (camera != null) {
            camera.stopPreview();
        }
    }
}
