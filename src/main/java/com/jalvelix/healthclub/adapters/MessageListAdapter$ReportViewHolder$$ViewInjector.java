/*
 * Looks up the avatar, message text, link and time views of a report row by id and stores them in
 * the report holder, and reset clears the same four fields.
 */
package com.jalvelix.healthclub.adapters;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.jalvelix.healthclub.R;

public class MessageListAdapter$ReportViewHolder$$ViewInjector<T extends MessageListAdapter$ReportViewHolder> implements ButterKnife.Injector<T>{
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = (View) finder.findRequiredView(source, R.id.message_text, "field 'messageText'");
    target.messageText = finder.castView(view, R.id.message_text, "field 'messageText'");
    // Report rows use the same link id as link rows, so that view lands in linkText, where the
    // report holder attaches its click listener.
    view = (View) finder.findRequiredView(source, R.id.link, "field 'linkText'");
    target.linkText = finder.castView(view, R.id.link, "field 'linkText'");
    view = (View) finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
  }

  @Override public void reset(T target) {
    target.avatar = null;
    target.messageText = null;
    target.linkText = null;
    target.time = null;
  }
}
