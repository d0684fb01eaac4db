/*
 * Adds a status icon to calendar cells whose date falls inside the exercise plan's range. The
 * constructor keeps the plan's practise calendar, a map from a day string built by
 * DateUtils2.formatDayStart to a drawable id. decorate looks up each cell's date in that map and
 * falls back to the unchecked icon when the date is missing.
 */
package com.jalvelix.healthclub.widget;

import android.graphics.drawable.Drawable;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.model.ExercisePlan;
import com.jalvelix.healthclub.util.DateUtils2;
import com.squareup.timessquare.CalendarCellDecorator;
import com.squareup.timessquare.CalendarCellView;

import java.util.Date;
import java.util.Map;

/**
 * 修饰对于练习状态或天数
 */
public class CalendarStatusDecorator implements CalendarCellDecorator {

	Map<String, Integer> statusIcons;
	ExercisePlan model;

	public CalendarStatusDecorator(ExercisePlan model){

		statusIcons = model.getPractiseCalendar();
		this.model = model;

	}
	@Override
	public void decorate(CalendarCellView cellView, Date date) {

		int iconId = R.drawable.ic_status_unchecked;
		String key = DateUtils2.formatDayStart(date);

		if(statusIcons.containsKey(key))
			iconId = statusIcons.get(key);

		// Day numbers below 10 shift the icon 4 px to the left, e.g. "7" starts the bounds at -4
		// while "12" starts them at 0.
		int day = Integer.parseInt(cellView.getDayOfMonthTextView().getText().toString());
		int offset = -4;
		if(day > 9)
			offset = 0;

		// The start date is inclusive and the end date exclusive, compared in epoch milliseconds.
		if(date.getTime() >= model.getStartDate().getTime() && date.getTime() < model.getEndDate().getTime()){

			Drawable icon = cellView.getResources().getDrawable(iconId);
			icon.setBounds(offset, 20, icon.getMinimumWidth() - 4, icon.getMinimumHeight() + 20 - 4);

			cellView.getDayOfMonthTextView().setCompoundDrawables(null, null, icon, null);

		}
	}

	public Map<String, Integer> getStatusIcons() {
		return statusIcons;
	}
}
