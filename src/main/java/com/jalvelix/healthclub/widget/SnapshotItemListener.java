/*
 * Callback that receives a snapshot tap with its image, tag and positions.
 */
package com.jalvelix.healthclub.widget;

import android.widget.ImageView;

public interface SnapshotItemListener {
    void onSnapshotClick(SnapshotLayout layout, ImageView imageView, String tag, int position, int fromPosition);
}
