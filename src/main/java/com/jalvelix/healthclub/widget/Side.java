/*
 * Four edges, which EnumSwitchMap numbers LEFT 1, RIGHT 2, TOP 3, BOTTOM 4.
 */
package com.jalvelix.healthclub.widget;

public enum Side
{
	LEFT,
	TOP,
	RIGHT,
	BOTTOM
}
