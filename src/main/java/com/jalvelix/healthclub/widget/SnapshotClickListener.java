/*
 * Click listener bound to one image in a SnapshotLayout. On a tap, it passes the layout, image,
 * tag and position to the layout's item listener, together with the layout's fromPosition as read
 * at click time. It does nothing when no listener is set.
 */
package com.jalvelix.healthclub.widget;

import android.view.View;
import android.widget.ImageView;

class SnapshotClickListener implements View.OnClickListener {
    final SnapshotLayout snapshotLayout;
    final ImageView imageView;
    final String tag;
    final int position;

    SnapshotClickListener(SnapshotLayout snapshotLayout, ImageView imageView, String tag, int position) {
        this.snapshotLayout = snapshotLayout;
        this.imageView = imageView;
        this.tag = tag;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (snapshotLayout.itemClickListener != null) {
            snapshotLayout.itemClickListener.onSnapshotClick(snapshotLayout, imageView, tag, position,
                snapshotLayout.fromPosition);
        }
    }
}
