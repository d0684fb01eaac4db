/*
 * Animation that copies each frame's interpolated time into the MetaballView's progress field and
 * requests a redraw, so the next draw uses the new value.
 */
package com.jalvelix.healthclub.widget;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class MetaballAnimation extends Animation
{
	final MetaballView view;

	MetaballAnimation(MetaballView view)
	{
		this.view = view;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t)
	{
		super.applyTransformation(interpolatedTime, t);


		this.view.progress = interpolatedTime;
		this.view.invalidate();
	}
}
