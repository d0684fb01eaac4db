/*
 * Per-blob holder for a MetaballView, keeping a float array and a speed.
 */
package com.jalvelix.healthclub.widget;

class MetaballBlob
{

	final MetaballView view;
	float[] values;
	float speed;

	MetaballBlob(MetaballView view)
	{
		this.view = view;
	}
}
