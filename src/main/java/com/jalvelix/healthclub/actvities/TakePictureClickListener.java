/*
 * Click handler that asks CameraPreviewTestActivity to take a picture; the debouncing base class
 * ignores rapid repeat taps, so a quick double tap gives one takePicture call.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TakePictureClickListener extends DebouncingOnClickListener {
	final CameraPreviewTestActivity$$ViewInjector injector;
	final CameraPreviewTestActivity activity;

	TakePictureClickListener(CameraPreviewTestActivity$$ViewInjector viewInjector, CameraPreviewTestActivity activity) {
		this.injector = viewInjector;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.takePicture();
	}

}
