/*
 * Fills the four view fields of a ChatListAdapter$LinkViewHolder from a link chat row: avatar,
 * message container, message text and link text. reset clears all four so the holder drops its
 * references to the row's views.
 */
package com.jalvelix.healthclub.adapters;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.jalvelix.healthclub.R;

public class ChatListAdapter$LinkViewHolder$$ViewInjector<T extends ChatListAdapter$LinkViewHolder> extends Object
        implements Injector<T> {

    @Override
    public void inject(Finder finder, T target, Object source) {
        target.avatar = finder.castView(finder.findRequiredView(source, R.id.avatar, "field \'avatar\'"), R.id.avatar, "field \'avatar\'");
        // The container is cast to RelativeLayout, so the link row layout must declare
        // message_container as a RelativeLayout, or the cast fails here.
        target.messageContainer = finder.castView(finder.findRequiredView(source, R.id.message_container, "field \'messageContainer\'"), R.id.message_container, "field \'messageContainer\'");
        target.messageText = finder.castView(finder.findRequiredView(source, R.id.message_text, "field \'messageText\'"), R.id.message_text, "field \'messageText\'");
        // The field linkText is bound to the id link, not to a link_text id, so renaming that id
        // in the layout breaks this lookup.
        target.linkText = finder.castView(finder.findRequiredView(source, R.id.link, "field \'linkText\'"), R.id.link, "field \'linkText\'");
    }

    @Override
    public void reset(T target) {
        target.avatar = null;
        target.messageContainer = null;
        target.messageText = null;
        target.linkText = null;
    }
}
