/*
 * Dialog button handler for the APK download flow that only closes the dialog the button belongs
 * to.
 */
package com.jalvelix.healthclub.actvities;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final ApkDownloadTask owner;
	DismissDialogListener(ApkDownloadTask task) {
		this.owner = task;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}
}
