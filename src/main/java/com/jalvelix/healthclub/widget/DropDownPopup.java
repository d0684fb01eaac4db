/*
 * Single-choice dropdown on ListPopupWindow. It fills a DropDownListAdapter with AdapterItems and
 * shows them modally at full width. Item clicks pass through PopupItemClickListener, which closes
 * the popup after the caller's listener runs.
 */
package com.jalvelix.healthclub.widget;

import android.content.Context;
import android.support.v7.widget.ListPopupWindow;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalvelix.healthclub.adapters.DropDownListAdapter;
import com.jalvelix.healthclub.adapters.beans.AdapterItem;

import java.util.List;

public class DropDownPopup extends ListPopupWindow {

	private DropDownListAdapter adapter;
	private int selectedPosition;

	public DropDownPopup(Context context) {
		super(context);
		setupPopup(context);
	}

	private void setupPopup(Context context) {
		adapter = new DropDownListAdapter(context);
		setAdapter(adapter);
		setModal(true);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * position is the row the list scrolls to and selects; selectedPosition is only stored for
	 * getSelectedPosition.
	 */
	public void show(List<AdapterItem> items, int position, int selectedPosition) {
		this.selectedPosition = selectedPosition;
		adapter.setItems(items);
		show();
		// getListView() only has a view after show(), so the choice mode and scrollbar settings
		// have to follow it on every call.
		getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		getListView().setVerticalScrollBarEnabled(false);
		getListView().setHorizontalScrollBarEnabled(false);
		setSelection(position);
	}

	/**
	 * Wraps the caller's listener so that every item click also dismisses the popup.
	 */
	@Override
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		super.setOnItemClickListener(new PopupItemClickListener(this, listener));
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	/**
	 * Uses the list's checked row, which can differ from the stored selectedPosition.
	 */
	public AdapterItem getSelectedItem() {
		int checkedPosition = getListView().getCheckedItemPosition();
		return (AdapterItem) adapter.getItem(checkedPosition);
	}

}
