/*
 * Maps each Alignment and Side constant's ordinal to a small number starting at 1, for use as
 * switch labels. Each entry sits in its own try block that catches NoSuchFieldError, so a constant
 * missing at run time leaves its slot at 0 instead of failing class setup.
 */
package com.jalvelix.healthclub.widget;

class EnumSwitchMap
{
	static final int[] values;
	static final int[] sideValues;

	static
	{
		values = new int[Alignment.values().length];
		try
		{
			values[Alignment.START.ordinal()] = 1;
		}
		catch (NoSuchFieldError e)
		{

		}
		try
		{
			values[Alignment.CENTER.ordinal()] = 2;
		}
		catch (NoSuchFieldError e)
		{

		}
		try
		{
			values[Alignment.END.ordinal()] = 3;
		}
		catch (NoSuchFieldError e)
		{

		}
		// Side numbers follow LEFT, RIGHT, TOP, BOTTOM rather than declaration order; for example
		// TOP, ordinal 1, maps to 3.
		sideValues = new int[Side.values().length];
		try
		{
			sideValues[Side.LEFT.ordinal()] = 1;
		}
		catch (NoSuchFieldError e)
		{

		}
		try
		{
			sideValues[Side.RIGHT.ordinal()] = 2;
		}
		catch (NoSuchFieldError e)
		{

		}
		try
		{
			sideValues[Side.TOP.ordinal()] = 3;
		}
		catch (NoSuchFieldError e)
		{

		}
		try
		{
			sideValues[Side.BOTTOM.ordinal()] = 4;
		}
		catch (NoSuchFieldError e)
		{

		}
	}
}
