/*
 * Binds the views of a ReportActivity to its fields and click handlers. inject finds each view by
 * id in source, casts it to the field's type and assigns it; six of those views also get a click
 * listener built from this injector and the target. reset nulls the twenty view fields again.
 * Because each lookup is required, inject must run once the activity's layout holds all these ids,
 * or the lookup fails with its description string.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.jalvelix.healthclub.R;

public class ReportActivity$$ViewInjector<T extends ReportActivity> implements Injector<T> {
  /**
   * Every lookup reuses the one local view, so a listener has to be attached right after its own
   * findRequiredView and before the next lookup overwrites view. The quoted description names the
   * field and, where one is bound, the handler method, and is what the failure message reports for
   * a missing id.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.iv_show_hint, "field 'ivShowHint' and method 'ivShowHint'");
    target.ivShowHint = finder.castView(view, R.id.iv_show_hint, "field 'ivShowHint'");
    // The listener is handed the injector and the target activity, so the click can be routed to
    // the activity's handler; the description above pairs this view with the method ivShowHint.
    view.setOnClickListener(
      new ReportHintClick(this, target)
    );
    view = finder.findRequiredView(source, R.id.iv_change, "field 'ivChange' and method 'isRecord'");
    target.ivChange = finder.castView(view, R.id.iv_change, "field 'ivChange'");
    view.setOnClickListener(
      new ReportRecordClick(this, target)
    );
    view = finder.findRequiredView(source, R.id.message, "field 'message' and method 'clickMessage'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view.setOnClickListener(
      new ReportMessageClick(this, target)
    );
    view = finder.findRequiredView(source, R.id.tv_remind, "field 'tvRemind'");
    target.tvRemind = finder.castView(view, R.id.tv_remind, "field 'tvRemind'");
    view = finder.findRequiredView(source, R.id.iv_record, "field 'ivRecord'");
    target.ivRecord = finder.castView(view, R.id.iv_record, "field 'ivRecord'");
    view = finder.findRequiredView(source, R.id.tv_record_remind, "field 'tvRecordRemind'");
    target.tvRecordRemind = finder.castView(view, R.id.tv_record_remind, "field 'tvRecordRemind'");
    // btn_sure is bound both to the field btnSure and, through ReportSendClick, to the method
    // named report in its description.
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'report'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    view.setOnClickListener(
      new ReportSendClick(this, target)
    );
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.tv_constellation, "field 'constellation'");
    target.constellation = finder.castView(view, R.id.tv_constellation, "field 'constellation'");
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'sign'");
    target.sign = finder.castView(view, R.id.tv_sign, "field 'sign'");
    view = finder.findRequiredView(source, R.id.tv_data, "field 'data'");
    target.data = finder.castView(view, R.id.tv_data, "field 'data'");
    view = finder.findRequiredView(source, R.id.tv_continue_time, "field 'continueTime'");
    target.continueTime = finder.castView(view, R.id.tv_continue_time, "field 'continueTime'");
    view = finder.findRequiredView(source, R.id.iv_lean, "field 'Lean'");
    target.Lean = finder.castView(view, R.id.iv_lean, "field 'Lean'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    view = finder.findRequiredView(source, R.id.ll_message, "field 'llMessage'");
    target.llMessage = finder.castView(view, R.id.ll_message, "field 'llMessage'");
    // rl_video_length is the one view here that is both a layout field and a click target, paired
    // with the method play.
    view = finder.findRequiredView(source, R.id.rl_video_length, "field 'rlVideoLength' and method 'play'");
    target.rlVideoLength = finder.castView(view, R.id.rl_video_length, "field 'rlVideoLength'");
    view.setOnClickListener(
      new ReportPlayClick(this, target)
    );
    view = finder.findRequiredView(source, R.id.iv_record_blue, "field 'ivRecordBlue'");
    target.ivRecordBlue = finder.castView(view, R.id.iv_record_blue, "field 'ivRecordBlue'");
    view = finder.findRequiredView(source, R.id.tv_record_length, "field 'tvRecordLength'");
    target.tvRecordLength = finder.castView(view, R.id.tv_record_length, "field 'tvRecordLength'");
    // rl_top is found only to attach a listener and is never stored in a field, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_top, "method 'hiderecode'");
    view.setOnClickListener(
      new ReportHideRecordClick(this, target)
    );
  }

  /**
   * Clears exactly the twenty fields that inject assigned so the activity no longer holds the
   * views. Listeners set on the views are left as they are, and target must not be null.
   */
  @Override public void reset(T target) {
    target.list = null;
    target.ivShowHint = null;
    target.ivChange = null;
    target.message = null;
    target.tvRemind = null;
    target.ivRecord = null;
    target.tvRecordRemind = null;
    target.btnSure = null;
    target.avatar = null;
    target.name = null;
    target.constellation = null;
    target.sign = null;
    target.data = null;
    target.continueTime = null;
    target.Lean = null;
    target.rlContent = null;
    target.llMessage = null;
    target.rlVideoLength = null;
    target.ivRecordBlue = null;
    target.tvRecordLength = null;
  }
}
