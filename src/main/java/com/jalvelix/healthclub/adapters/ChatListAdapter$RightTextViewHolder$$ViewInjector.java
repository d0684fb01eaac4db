/*
 * Copies the avatar and message text views of a right-side text row into a
 * ChatListAdapter$RightTextViewHolder, and reset sets them back to null.
 */
package com.jalvelix.healthclub.adapters;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.jalvelix.healthclub.R;

public class ChatListAdapter$RightTextViewHolder$$ViewInjector<T extends ChatListAdapter$RightTextViewHolder> extends Object
        implements Injector<T> {

    @Override
    public void inject(Finder finder, T target, Object source) {
        // Both lookups are required, so a right text layout without avatar or message_text makes
        // injection fail.
        target.avatar = finder.castView(finder.findRequiredView(source, R.id.avatar, "field \'avatar\'"), R.id.avatar, "field \'avatar\'");
        target.messageText = finder.castView(finder.findRequiredView(source, R.id.message_text, "field \'messageText\'"), R.id.message_text, "field \'messageText\'");
    }

    @Override
    public void reset(T target) {
        target.avatar = null;
        target.messageText = null;
    }
}
