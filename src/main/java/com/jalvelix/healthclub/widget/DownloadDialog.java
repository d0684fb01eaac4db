/*
 * Dialog whose setProgress writes to a progress bar held in a static field shared by all
 * instances.
 */
package com.jalvelix.healthclub.widget;

import android.app.Dialog;
import android.content.Context;

public class DownloadDialog extends Dialog {
	public DownloadDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Assigned by DownloadDialogBuilder.create(), so each new build replaces it.
	 */
	static CustomProgressBar progressBar;

	public void setProgress(float current) {
		progressBar.setCurrent(current);
	}
}
