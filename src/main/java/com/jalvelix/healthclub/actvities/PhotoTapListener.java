/*
 * Tap listener for the photo preview that only writes the tap coordinates to the debug log and
 * leaves the preview itself unchanged.
 */
package com.jalvelix.healthclub.actvities;

import com.jalvelix.healthclub.util.Logger;

class PhotoTapListener implements uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener {
    final PhotoPreviewActivity activity;

     PhotoTapListener(PhotoPreviewActivity photoPreviewActivity) {
        activity = photoPreviewActivity;
    }

    public void onPhotoTap(android.view.View view, float x, float y) {
        // x and y are boxed because Logger.debug takes objects as arguments for the %f
        // placeholders.
        Logger.debug("PhotoPreviewActivity", "you taped at %f,%f", Float.valueOf(x), Float.valueOf(y));
    }
}
