/*
 * Opens the local preview screen for a tapped grid image, passing the adapter's host activity, its
 * full item list and the tapped position.
 */
package com.jalvelix.healthclub.adapters;

import android.view.View;

import com.jalvelix.healthclub.actvities.SnapshotLocalPreviewActivity;

import java.util.ArrayList;
import java.util.List;

class SnapshotItemClickListener implements View.OnClickListener {

    final int position;
    private final SnapshotGridAdapter adapter;

    SnapshotItemClickListener(SnapshotGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        List<String> list = adapter.getItems();
        List<String> list2 = new ArrayList<>();
        for (String item : list) {
            if (!"CAMERA".equals(item)) {
                list2.add(item);
            }
        }
        // The full list, CAMERA entries included, is passed, so position indexes it directly
        // without any shifting.
        SnapshotLocalPreviewActivity.start(adapter.activity, adapter.getItems(), position);
    }
}
