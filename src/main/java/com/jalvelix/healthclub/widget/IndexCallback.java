package com.jalvelix.healthclub.widget;

/**
 * The index is the one fixed when the item's click listener was built.
 */
public interface IndexCallback {

	/**
	 * 
	 * 
	 * @param index 列表选中的下标
	 */
	void onItemSelected(int index);
}
