/*
 * Looks up the avatar, message image and time views of a picture row by id and stores them in the
 * picture holder's fields, and reset sets all three back to null.
 */
package com.jalvelix.healthclub.adapters;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.jalvelix.healthclub.R;

public class MessageListAdapter$PictureViewHolder$$ViewInjector<T extends MessageListAdapter$PictureViewHolder> implements ButterKnife.Injector<T>{
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    // castView returns the view typed as the field's ImageView, so a view of another type under
    // this id fails here.
    view = (View) finder.findRequiredView(source, R.id.message_image, "field 'messageImage'");
    target.messageImage = finder.castView(view, R.id.message_image, "field 'messageImage'");
    view = (View) finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
  }

  @Override public void reset(T target) {
    target.avatar = null;
    target.messageImage = null;
    target.time = null;
  }
}
