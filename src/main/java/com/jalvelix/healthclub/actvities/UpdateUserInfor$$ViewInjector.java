/*
 * Binds UpdateUserInfor's eight view fields by id and wires the two gender options to their
 * handlers; reset nulls every field. Each view is fetched with findRequiredView and converted with
 * castView, so a missing id or a view of the wrong class fails during injection with the quoted
 * field description. The man and female views get click listeners that call isman and isFemale on
 * the target, so those methods must stay reachable and keep their signatures.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvelix.healthclub.R;

public class UpdateUserInfor$$ViewInjector<T extends com.jalvelix.healthclub.actvities.UpdateUserInfor> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.ll_sex, "field 'llsex'");
    target.llsex = finder.castView(view, R.id.ll_sex, "field 'llsex'");
    view = finder.findRequiredView(source, R.id.man, "field 'man' and method 'isman'");
    target.man = finder.castView(view, R.id.man, "field 'man'");
    // DebouncingOnClickListener filters out taps arriving in quick succession before calling
    // isman.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.isman();
        }
      });
    view = finder.findRequiredView(source, R.id.female, "field 'female' and method 'isFemale'");
    target.female = finder.castView(view, R.id.female, "field 'female'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.isFemale();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.rl_sign, "field 'rlSign'");
    target.rlSign = finder.castView(view, R.id.rl_sign, "field 'rlSign'");
    view = finder.findRequiredView(source, R.id.et_sign, "field 'etSign'");
    target.etSign = finder.castView(view, R.id.et_sign, "field 'etSign'");
    view = finder.findRequiredView(source, R.id.tv_sign_size, "field 'signSize'");
    target.signSize = finder.castView(view, R.id.tv_sign_size, "field 'signSize'");
  }

  /**
   * Run by ButterKnife.reset; clearing the fields drops the activity's references to its views.
   */
  @Override public void reset(T target) {
    target.content = null;
    target.llsex = null;
    target.man = null;
    target.female = null;
    target.llContent = null;
    target.rlSign = null;
    target.etSign = null;
    target.signSize = null;
  }
}
