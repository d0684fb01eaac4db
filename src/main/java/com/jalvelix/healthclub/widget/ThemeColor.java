/*
 * Two action sheet colors, each carrying a #RRGGBB hex string.
 */
package com.jalvelix.healthclub.widget;

public enum ThemeColor {
	Blue("#037BFF"), Red("#FD4A2E");

	private String hexColor;

	ThemeColor(String hexColor) {
		this.hexColor = hexColor;
	}

	public String getHexColor() {
		return hexColor;
	}
}
