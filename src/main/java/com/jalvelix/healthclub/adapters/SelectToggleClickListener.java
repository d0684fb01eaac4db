/*
 * Handles a tap on a grid cell's select icon, changing the adapter's shared selected list in place
 * and then notifying its SelectionListener.
 */
package com.jalvelix.healthclub.adapters;

import android.view.View;
import android.widget.ImageView;

import com.jalvelix.healthclub.R;

/**
 * Toggles one path in the adapter's selection, adding it only below the adapter's maxCount. The
 * icon and overlay change immediately, then the grid is refreshed.
 */
class SelectToggleClickListener implements View.OnClickListener {

    private final ImageView image;
    private final String value;
    private final ImageView selectIcon;
    final SnapshotGridAdapter adapter;

    SelectToggleClickListener(SnapshotGridAdapter adapter, String value, ImageView selectIcon, ImageView image) {
        this.adapter = adapter;
        this.value = value;
        this.selectIcon = selectIcon;
        this.image = image;
    }

    @Override
    public void onClick(View v) {
        // Removing is always allowed, but adding is refused once the size reaches maxCount. For
        // example, with maxCount 9 and nine paths already picked, a tenth tap changes nothing.
        if (adapter.getSelectedItems().contains(value)) {
            adapter.getSelectedItems().remove(value);
            selectIcon.setImageResource(R.drawable.img_picture_unselected);
            image.setColorFilter(null);
        } else if (adapter.getSelectedItems().size() < adapter.maxCount) {
            adapter.getSelectedItems().add(value);
            selectIcon.setImageResource(R.drawable.ic_rb_checked_true);
            // The colour is ARGB with alpha 0x77 (about 47%) over black, the same dimming that
            // bindItem applies.
            image.setColorFilter(0x77000000);
        }
        if (adapter.selectionListener != null) {
            // isRemoved is computed after the change, so it is true whenever the path ends up
            // outside the selection, including after a refused add.
            adapter.selectionListener.onSelectionChanged(value, !adapter.getSelectedItems().contains(value));
        }
        // The full refresh lets bindItem redraw every cell from the selection so that all icons
        // stay consistent.
        adapter.notifyDataSetChanged();
    }
}
