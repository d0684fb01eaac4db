/*
 * Carries progress and status text from UploadSnapshotService's worker thread to the main looper,
 * where the TypedText in each Message's obj is posted to the event bus.
 */
package com.jalvelix.healthclub.services;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.jalvelix.healthclub.event.TypedText;
import com.jalvelix.healthclub.util.BusProvider;

final class UploadHandler extends Handler {
	final UploadSnapshotService service;

	public UploadHandler(UploadSnapshotService service, Looper mainLooper) {
		super(mainLooper);
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		TypedText typedText = (TypedText) msg.obj;	
		BusProvider.getBus().post(typedText);
	}

}
