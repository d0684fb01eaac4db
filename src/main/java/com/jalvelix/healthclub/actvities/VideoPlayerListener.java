/*
 * Combines MediaPlayer's completion and error listener interfaces so one object can be registered
 * for both.
 */
package com.jalvelix.healthclub.actvities;

import android.media.MediaPlayer;

public interface VideoPlayerListener extends MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
}
