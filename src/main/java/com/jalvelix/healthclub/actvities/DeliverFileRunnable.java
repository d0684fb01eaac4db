/*
 * Closes the download task's progress dialog and hands the file named by the task to the activity
 * for install; without a dialog it does nothing, and errors are only printed.
 */
package com.jalvelix.healthclub.actvities;

import java.io.File;

class DeliverFileRunnable implements Runnable {
	final ApkDownloadTask owner;

	DeliverFileRunnable(ApkDownloadTask task) {
		this.owner = task;
	}

	@Override
	public void run () {
		if (owner.progressDialog != null) {
			owner.progressDialog.dismiss();
			try {
				File file = owner.createDownloadFile(owner.fileName);
				owner.activity.installApk(file);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
