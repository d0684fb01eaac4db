/*
 * inject binds calendarPickerView and sends btn_ask_for_leave clicks to AskForLeaveClickListener.
 * Both are looked up as required views, so a missing id throws. reset drops only the calendar
 * reference, and the button keeps its listener.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.jalvelix.healthclub.R;

public class AskForLeaveActivity$$ViewInjector<T extends com.jalvelix.healthclub.actvities.AskForLeaveActivity> implements Injector<T> {
  @Override
  public void inject(final Finder finder, final T target, Object source) {
    View view;
    target.calendarPickerView = finder.castView(finder.findRequiredView(source, R.id.calendar_view, "field 'calendarPickerView'"), R.id.calendar_view, "field 'calendarPickerView'");
    view = finder.findRequiredView(source, R.id.btn_ask_for_leave, "method 'askForLeave'");
    view.setOnClickListener(new AskForLeaveClickListener(this, target));
  }

  @Override
  public void reset(T target) {
    target.calendarPickerView = null;
  }
}
