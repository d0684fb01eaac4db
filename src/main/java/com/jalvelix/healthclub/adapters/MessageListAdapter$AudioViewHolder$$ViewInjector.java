/*
 * Looks up the six views of an audio message row by resource id and stores each in the matching
 * field of the audio holder, and reset clears the same six fields. The holder's constructor calls
 * ButterKnife.inject, so the fields are filled before bind first reads them.
 */
package com.jalvelix.healthclub.adapters;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.jalvelix.healthclub.R;

public class MessageListAdapter$AudioViewHolder$$ViewInjector<T extends MessageListAdapter$AudioViewHolder> implements ButterKnife.Injector<T>{
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is missing from the row.
    // castView then converts the view to the field's declared type, so a layout mismatch shows up
    // when the holder is created rather than in bind.
    view = (View) finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = (View) finder.findRequiredView(source, R.id.audio_duration, "field 'audioDuration'");
    target.audioDuration = finder.castView(view, R.id.audio_duration, "field 'audioDuration'");
    view = (View) finder.findRequiredView(source, R.id.iv_audio_duration, "field 'ivAudioDuration'");
    target.ivAudioDuration = finder.castView(view, R.id.iv_audio_duration, "field 'ivAudioDuration'");
    view = (View) finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = (View) finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = (View) finder.findRequiredView(source, R.id.ll_audio, "field 'llAudio'");
    target.llAudio = finder.castView(view, R.id.ll_audio, "field 'llAudio'");
  }

  @Override public void reset(T target) {
    target.avatar = null;
    target.audioDuration = null;
    target.ivAudioDuration = null;
    target.llContent = null;
    target.time = null;
    target.llAudio = null;
  }
}
