/*
 * Dialog whose password field and progress bar are static fields assigned by
 * CustomDialogBuilder.create(). getPasswordInput returns the field from the most recently built
 * layout.
 */
package com.jalvelix.healthclub.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

public class PasswordDialog extends Dialog {
	static DownLoadProgressbar progressBar;
	public PasswordDialog(Context context, int theme) {
		super(context, theme);
	}

	public static EditText passwordInput;
	public EditText getPasswordInput(){
		return passwordInput;
	}
}
