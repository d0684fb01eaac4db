/*
 * Assigns the avatar and picture views of an image chat row to a
 * ChatListAdapter$PictureViewHolder, and nulls them in reset.
 */
package com.jalvelix.healthclub.adapters;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.jalvelix.healthclub.R;

public class ChatListAdapter$PictureViewHolder$$ViewInjector<T extends ChatListAdapter$PictureViewHolder> extends Object
        implements Injector<T> {

    @Override
    public void inject(Finder finder, T target, Object source) {
        target.avatar = finder.castView(finder.findRequiredView(source, R.id.avatar, "field \'avatar\'"), R.id.avatar, "field \'avatar\'");
        // messageImage is cast to the field's ImageView type, so message_image must be an
        // ImageView or a subclass of it.
        target.messageImage = finder.castView(finder.findRequiredView(source, R.id.message_image, "field \'messageImage\'"), R.id.message_image, "field \'messageImage\'");
    }

    @Override
    public void reset(T target) {
        target.avatar = null;
        target.messageImage = null;
    }
}
