package com.jalvelix.healthclub.widget;

import android.view.View;
import android.widget.AdapterView;

/**
 * The wrapped listener runs first, then popup.dismiss(), and a null listener is skipped.
 */
class PopupItemClickListener implements AdapterView.OnItemClickListener {

	final DropDownPopup popup;
	final AdapterView.OnItemClickListener listener;

	PopupItemClickListener(DropDownPopup popup, AdapterView.OnItemClickListener listener) {
		this.popup = popup;
		this.listener = listener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (listener != null) {
			listener.onItemClick(parent, view, position, id);
		}
		popup.dismiss();
	}
}
