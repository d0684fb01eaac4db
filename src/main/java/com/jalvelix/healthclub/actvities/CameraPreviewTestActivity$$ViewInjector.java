/*
 * Binds CameraPreviewTestActivity: inject stores the camera_preview view in cameraPreview and
 * makes btn_capture call takePicture through a debouncing click listener, and reset clears
 * cameraPreview.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvelix.healthclub.R;

public class CameraPreviewTestActivity$$ViewInjector<T extends CameraPreviewTestActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.cameraPreview =
                finder.castView(finder.findRequiredView(source, R.id.camera_preview, "field 'cameraPreview'"), R.id.camera_preview,
                        "field 'cameraPreview'");
        View view;
        // The capture button is looked up only to attach its click handler and is never kept in a
        // field, so reset has just one field to clear.
        view = finder.findRequiredView(source, R.id.btn_capture, "method 'takePicture'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    View clickedView) {
                target.takePicture();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.cameraPreview = null;
    }
}
