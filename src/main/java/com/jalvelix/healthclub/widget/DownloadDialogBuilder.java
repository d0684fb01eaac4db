/*
 * Builds a DownloadDialog from the download_custom layout with a title, a close icon and a
 * progress bar. create() stores the bar in DownloadDialog's static field, starts it at 0 and sends
 * close-icon taps to the cancel listener. show() is create() followed by Dialog.show() and returns
 * the shown dialog.
 */
package com.jalvelix.healthclub.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvelix.healthclub.R;

public class DownloadDialogBuilder {
	private String title;
	private Context context;
	/**
	 * DismissClickListener reads this on every close tap and calls it without a null check, so it
	 * must be set before the icon is tapped.
	 */
	DialogInterface.OnClickListener cancelListener;

	public DownloadDialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	public DownloadDialogBuilder setCancelListener(DialogInterface.OnClickListener listener) {
		this.cancelListener = listener;
		return this;
	}

	public DownloadDialogBuilder(Context context) {
		this.context = context;
	}

	public DownloadDialog create() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// instantiate the dialog with the custom Theme
		final DownloadDialog dialog = new DownloadDialog(context, R.style.Dialog);
		final View layout = inflater.inflate(R.layout.download_custom, null);
		dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		TextView titleView = (TextView) layout.findViewById(R.id.title);
		ImageView closeButton = (ImageView) layout.findViewById(R.id.dismiss);
		DownloadDialog.progressBar = (CustomProgressBar) layout.findViewById(R.id.custom_progresbar);

		// A null title goes straight to setText, which leaves the title empty.
		titleView.setText(title);
		closeButton.setOnClickListener(new DismissClickListener(this, dialog));
		dialog.setContentView(layout);
		// Each new dialog starts its shared bar at 0 and ignores touches outside it.
		DownloadDialog.progressBar.setCurrent(0);
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

	public DownloadDialog show() {
		DownloadDialog dialog = create();
		dialog.show();
		return dialog;
	}
}
