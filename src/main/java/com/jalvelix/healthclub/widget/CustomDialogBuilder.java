/*
 * Collects dialog settings through chained setters and turns them into a PasswordDialog inflated
 * from the dialog_custom layout. create() reads the stored fields once and shows or hides the
 * title, message, images, password field, progress bar and button row to match them. It then wires
 * each button to a small listener class, and those listeners call back into this builder's stored
 * listeners when pressed. The new dialog's progress bar and password field are written to static
 * fields of PasswordDialog, so each create() call repoints them to its own layout.
 */
package com.jalvelix.healthclub.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvelix.healthclub.R;

public class CustomDialogBuilder{
	private Context context;
	private String title;
	private String message;
	private String positiveButtonText;
	private String negativeButtonText;
	private View contentView;
	/**
	 * Drawable resource ids; create() treats 0 as no image and hides the matching ImageView.
	 */
	private int messageImageRes, titleImageRes;
	/**
	 * Color resource id resolved in create(); 0 keeps the layout's own title color.
	 */
	private int titleColor;
	private boolean showProgress;
	private boolean cancelable = true;
	private boolean showPassword;
	/**
	 * Only Gravity.LEFT has an effect in create(); any other value, including the default 0,
	 * leaves the message gravity from the layout.
	 */
	private int gravity;
	protected int height = ViewGroup.LayoutParams.WRAP_CONTENT;

	/**
	 * The button listeners read these through their builder reference when a button is pressed, so
	 * replacing a listener after create() changes what an attached button calls.
	 */
	DialogInterface.OnClickListener positiveButtonClickListener, negativeButtonClickListener;
	DialogCallback callback;

	public CustomDialogBuilder(Context context) {
		this.context = context;
	}

	public CustomDialogBuilder setMessage(String message) {
		this.message = message;
		return this;
	}

	/**
	 * The string resource is resolved through the context when this setter runs, not later in
	 * create().
	 */
	public CustomDialogBuilder setMessage(int message) {
		this.message = (String) context.getText(message);
		return this;
	}

	public CustomDialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	public CustomDialogBuilder setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
		return this;
	}


	public CustomDialogBuilder setTitleColor(int color) {
		this.titleColor = color;
		return this;
	}
	public CustomDialogBuilder setMessageImage(int imageRes) {
		this.messageImageRes = imageRes;
		return this;
	}
	public CustomDialogBuilder setPasswordVisible(boolean isShowpassWord) {
		this.showPassword = isShowpassWord;
		return this;
	}

	public CustomDialogBuilder setGravity(int gravity) {
		this.gravity = gravity;
		return this;
	}
	public CustomDialogBuilder setPositiveButton(int positiveButtonText, DialogInterface.OnClickListener listener) {
		this.positiveButtonText = (String) context.getText(positiveButtonText);
		this.positiveButtonClickListener = listener;
		return this;
	}

	public CustomDialogBuilder setPositiveButton(String positiveButtonName, DialogInterface.OnClickListener listener) {
		this.positiveButtonText = positiveButtonName;
		this.positiveButtonClickListener = listener;
		return this;
	}
	
	/**
	 * Stores a DialogCallback but leaves any earlier positive DialogInterface listener in place,
	 * and create() prefers that listener when both are set.
	 */
	public CustomDialogBuilder setPositiveButton(String positiveButtonName, DialogCallback callback) {
		this.positiveButtonText = positiveButtonName;
		this.callback = callback;
		return this;
	}

	public CustomDialogBuilder setNegativeButton(int negativeButtonText, DialogInterface.OnClickListener listener) {
		this.negativeButtonText = (String) context.getText(negativeButtonText);
		this.negativeButtonClickListener = listener;
		return this;
	}

	public CustomDialogBuilder setNegativeButton(String negativeButtonName, DialogInterface.OnClickListener listener) {
		this.negativeButtonText = negativeButtonName;
		this.negativeButtonClickListener = listener;
		return this;
	}

	/**
	 * Every call inflates a fresh layout and returns a new dialog, which is not shown yet. Absent
	 * text or images are hidden with GONE so they take no space.
	 */
	public PasswordDialog create() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// instantiate the dialog with the custom Theme
		final PasswordDialog dialog = new PasswordDialog(context, R.style.Dialog);
		final View layout = inflater.inflate(R.layout.dialog_custom, null);
		dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		TextView titleView = (TextView) layout.findViewById(R.id.title);
		TextView messageView = (TextView) layout.findViewById(R.id.message);
		ImageView titleImageView = (ImageView) layout.findViewById(R.id.title_image);
		ImageView messageImageView = (ImageView) layout.findViewById(R.id.message_image);
		LinearLayout buttonLayout = (LinearLayout)layout.findViewById(R.id.bottom_button);
		// These are static assignments: a later create() points them at its own views, including
		// for dialogs that were built earlier.
		PasswordDialog.progressBar = (DownLoadProgressbar)layout.findViewById(R.id.number_progress_bar);
		PasswordDialog.passwordInput = (EditText)layout.findViewById(R.id.et_password);

		if(title == null){
			titleView.setVisibility(View.GONE);
		}else{
			titleView.setText(title);
		}

		if(message == null){
			messageView.setVisibility(View.GONE);
		}else{
			messageView.setText(message);
		}

		if(titleImageRes == 0){
			titleImageView.setVisibility(View.GONE);
		}else{
			titleImageView.setImageResource(titleImageRes);
		}

		if(messageImageRes == 0){
			messageImageView.setVisibility(View.GONE);
		}else{
			messageImageView.setImageResource(messageImageRes);
		}

		// titleColor holds a resource id, so it is resolved through Resources.getColor here.
		if(titleColor != 0){
			titleView.setTextColor(context.getResources().getColor(titleColor));
		}
		
		// Visibility is set in both branches, so the layout's default for the password field never
		// survives.
		if(showPassword){
			PasswordDialog.passwordInput.setVisibility(View.VISIBLE);
		}else{
			PasswordDialog.passwordInput.setVisibility(View.GONE);
		}
		
		if (gravity == Gravity.LEFT) {
			messageView.setGravity(Gravity.LEFT);
		}
		// Cancelable controls the back key only; touching outside never cancels, because of
		// setCanceledOnTouchOutside(false) at the end.
		dialog.setCancelable(cancelable);
		// Progress runs on a 0 to 100 scale, and the bar and the button row are shown as
		// alternatives.
		PasswordDialog.progressBar.setMaxValue(100.0f);
		PasswordDialog.progressBar.setVisibility(showProgress ? View.VISIBLE :View.GONE);
		buttonLayout.setVisibility(showProgress ? View.GONE :View.VISIBLE);

		// set the confirm button
		if (positiveButtonText != null) {
			((Button) layout.findViewById(R.id.positiveButton)).setText(positiveButtonText);
			// An explicit DialogInterface listener takes priority over a DialogCallback. With
			// neither set, the button still shows its text but gets no click listener.
			if (positiveButtonClickListener != null) {
				((Button) layout.findViewById(R.id.positiveButton)).setOnClickListener(new PositiveClickListener(this, dialog));
			}else if(callback != null){
				((Button) layout.findViewById(R.id.positiveButton)).setOnClickListener(new CallbackClickListener(this, dialog));
			}
		} else {
			// if no confirm button just set the visibility to GONE
			layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
		}
		// set the cancel button
		if (negativeButtonText != null) {
			((Button) layout.findViewById(R.id.negativeButton)).setText(negativeButtonText);
			// Without a listener, the negative button is still shown but gets no click listener
			// here.
			if (negativeButtonClickListener != null) {
				((Button) layout.findViewById(R.id.negativeButton)).setOnClickListener(new NegativeClickListener(this, dialog));
			}
		} else {
			// if no cancel button just set the visibility to GONE
			layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
		}
		if (message != null) {
			((TextView) layout.findViewById(R.id.message)).setText(message);
		} else if (contentView != null) {
			((LinearLayout) layout.findViewById(R.id.content)).removeAllViews();
			((LinearLayout) layout.findViewById(R.id.content)).addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		}
		dialog.setContentView(layout);
		// Applied after setCancelable, so even a cancelable dialog ignores taps outside it.
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}
}
