/*
 * Binds VideoViewPresenter's six annotated views by ID from the given source and attaches click
 * handlers. The play and pause views both call togglePlay, the sound button calls toggleSound, and
 * the fullscreen button calls requestFullscreen without being stored in a field. findRequiredView
 * fails when an ID is missing from the source, and its message names the field or method. reset
 * nulls the six fields and leaves the listeners on the views.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvelix.healthclub.R;

public class VideoViewPresenter$$ViewInjector<T extends com.jalvelix.healthclub.actvities.VideoViewPresenter> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.display, "field 'display'");
    target.display = finder.castView(view, R.id.display, "field 'display'");
    view = finder.findRequiredView(source, R.id.float_content, "field 'floatContent'");
    target.floatContent = finder.castView(view, R.id.float_content, "field 'floatContent'");
    view = finder.findRequiredView(source, R.id.btn_play, "field 'playButton' and method 'togglePlay'");
    target.playButton = finder.castView(view, R.id.btn_play, "field 'playButton'");
    // ButterKnife's debouncing listener ignores further clicks until the main thread has run its
    // re-enable step, so a quick double tap toggles only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.togglePlay();
        }
      });
    view = finder.findRequiredView(source, R.id.practise_progress, "field 'practiseProgress'");
    target.practiseProgress = finder.castView(view, R.id.practise_progress, "field 'practiseProgress'");
    view = finder.findRequiredView(source, R.id.btn_sound, "field 'soundButton' and method 'toggleSound'");
    target.soundButton = finder.castView(view, R.id.btn_sound, "field 'soundButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.toggleSound();
        }
      });
    // Reuses togglePlay, so tapping the pause overlay resumes playback just as the play button
    // does.
    view = finder.findRequiredView(source, R.id.btn_pause, "field 'pauseContent' and method 'togglePlay'");
    target.pauseContent = finder.castView(view, R.id.btn_pause, "field 'pauseContent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.togglePlay();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_fullscreen, "method 'requestFullscreen'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.requestFullscreen();
        }
      });
  }

  /**
   * Clears the view references only; the click listeners set in inject stay attached to the views.
   */
  @Override public void reset(T target) {
    target.display = null;
    target.floatContent = null;
    target.playButton = null;
    target.practiseProgress = null;
    target.soundButton = null;
    target.pauseContent = null;
  }
}
