/*
 * Copies the avatar and duration views of an audio chat row into a
 * ChatListAdapter$AudioViewHolder's fields, and clears them again. Butter Knife finds this class
 * by adding $$ViewInjector to the holder's class name when the holder calls ButterKnife.inject.
 */
package com.jalvelix.healthclub.adapters;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.jalvelix.healthclub.R;

public class ChatListAdapter$AudioViewHolder$$ViewInjector<T extends ChatListAdapter$AudioViewHolder> extends Object
        implements Injector<T> {

    @Override
    public void inject(Finder finder, T target, Object source) {
        // findRequiredView fails with an error that names the field if the row has no view with
        // that id, so the audio row layout must contain both ids.
        target.avatar = finder.castView(finder.findRequiredView(source, R.id.avatar, "field \'avatar\'"), R.id.avatar, "field \'avatar\'");
        target.audioDuration = finder.castView(finder.findRequiredView(source, R.id.audio_duration, "field \'audioDuration\'"), R.id.audio_duration, "field \'audioDuration\'");
    }

    @Override
    public void reset(T target) {
        target.avatar = null;
        target.audioDuration = null;
    }
}
