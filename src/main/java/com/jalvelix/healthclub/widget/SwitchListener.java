/*
 * Callback pair for a switch turning on or off, each given the switch's view.
 */
package com.jalvelix.healthclub.widget;

import android.view.View;

public interface SwitchListener {
	public void onSwitchOn(final View v);

	public void onSwitchOff(final View v);
}
