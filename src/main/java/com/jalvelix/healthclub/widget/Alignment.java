/*
 * Three alignment choices, which EnumSwitchMap numbers 1 to 3.
 */
package com.jalvelix.healthclub.widget;

public enum Alignment
{
	START,
	CENTER,
	END
}
