/*
 * Frameless waiting dialog that shows an optional message beneath a progress layout. create()
 * substitutes a default loading text for an empty message and stores it. onCreate builds the view
 * when the dialog is first shown and hides the text view when the message is empty.
 */
package com.jalvelix.healthclub.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.util.StringUtils;

/**
 * 显示进度等待对话框
 * 
 */
public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Returns an unshown dialog, so the message reaches the view only when onCreate runs.
	 */
	public static LoadingDialog create(Context context, String message) {
		if(StringUtils.isEmpty(message)){
			message="数据加载中...";
		}
		LoadingDialog dialog = new LoadingDialog(context,
				R.style.no_frame_dialog);
		dialog.setMessage(message);
		return dialog;
	}

	TextView loadingText;

	/**
	 * Runs once per dialog, so a message set after the first show is stored but not displayed.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.layout_progress_dialog);
		loadingText = (TextView) findViewById(R.id.loading_text);
		if (TextUtils.isEmpty(message)) {
			loadingText.setVisibility(View.GONE);
		} else {
			loadingText.setText(message);
			loadingText.setVisibility(View.VISIBLE);
		}
		this.setCanceledOnTouchOutside(false);
	}

	private String message;

	/**
	 * Only stores the text; onCreate is the only place it reaches the TextView.
	 */
	public void setMessage(String message) {
		this.message = message;
	}

}
