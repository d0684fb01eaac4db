/*
 * Base class with an empty click hook for subclasses to override.
 */
package com.jalvelix.healthclub.widget;

public abstract class DialogCallback {

	/**
	 * 
	 * 对主布局视图事件回调
	 * 
	 */
	public void onDialogClick(PasswordDialog dialog){
		
	}
}
