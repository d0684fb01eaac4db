/*
 * Looks up the avatar, message text and time views of a right-side text row by id and stores them
 * in the holder's fields, and reset sets the same three fields back to null.
 */
package com.jalvelix.healthclub.adapters;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.jalvelix.healthclub.R;

public class MessageListAdapter$RightTextViewHolder$$ViewInjector<T extends MessageListAdapter$RightTextViewHolder> implements ButterKnife.Injector<T>{
  /**
   * Runs from the holder's constructor, so all three fields are set before the first bind.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = (View) finder.findRequiredView(source, R.id.message_text, "field 'messageText'");
    target.messageText = finder.castView(view, R.id.message_text, "field 'messageText'");
    view = (View) finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
  }

  @Override public void reset(T target) {
    target.avatar = null;
    target.messageText = null;
    target.time = null;
  }
}
