/*
 * Backs a three-column grid of local image paths from which the user picks snapshots, up to
 * maxCount. Each real path gets a square cell that Picasso loads from the file, a preview tap
 * handled by SnapshotItemClickListener and a select toggle handled by SelectToggleClickListener.
 * For null and "CAMERA" entries, the cell content is hidden. The selection is a list of paths held
 * here and changed in place by the toggle listener, selectAll and clearSelection, and each change
 * is followed by notifyDataSetChanged so that bindItem redraws icons and dimming from it.
 */
package com.jalvelix.healthclub.adapters;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.actvities.BaseActivity;
import com.jalvelix.healthclub.actvities.UploadSnapshotActivity;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SnapshotGridAdapter extends BaseHolderAdapter<String> {

    /**
     * Paths in the order they were picked, and the contains checks before each add here keep them
     * unique.
     */
    private List<String> selectedItems = new LinkedList<>();
    /**
     * No limit applies until setMaxCount is called.
     */
    int maxCount = Integer.MAX_VALUE;
    BaseActivity activity;
    private String tag;
    private AbsListView.LayoutParams itemLayoutParams;
    private int itemSize;
    SelectionListener selectionListener;

    public SnapshotGridAdapter(Context context, List<String> items, int layoutId, String tag) {
        super(context, items, layoutId);
        this.tag = tag;
        // The cast throws ClassCastException for any other context, so only an
        // UploadSnapshotActivity can host this adapter, and its screenWidth sizes the cells.
        activity = (UploadSnapshotActivity) context;
        // three columns with four gaps
        itemSize = (activity.screenWidth - activity.getResources().getDimensionPixelOffset(R.dimen.gv_space) * 4) / 3;
        // For example, a screenWidth of 1080 and a gv_space of 12 px give (1080 - 48) / 3 = 344,
        // so each cell is 344 by 344 px, and integer division drops any remainder.
        itemLayoutParams = new AbsListView.LayoutParams(itemSize, itemSize);
    }

    @Override
    public void bindItem(int position, ItemHolder holder, String value) {
        // Applied on every bind, so recycled cells are square as well.
        holder.getItemView().setLayoutParams(itemLayoutParams);
        View rl_content = holder.findView(R.id.rl_content);
        // CAMERA and null entries keep their grid slot but hide their content.
        if (value != null && !value.equals("CAMERA")) {
            rl_content.setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.id_item_select, R.drawable.img_picture_unselected);
            ImageView ivImage = (ImageView) holder.findView(R.id.id_item_image);
            ImageView ivSelect = (ImageView) holder.findView(R.id.id_item_select);
            // This is the same string as value, looked up again by position and loaded as a local
            // file path.
            String url = getItem(position);
            Picasso picasso = Picasso.with(context);
            picasso.load(new File(url)).into(ivImage);
            // New listeners are created on each bind so that they capture this cell's current
            // position and path.
            ivImage.setOnClickListener(new SnapshotItemClickListener(this, position));
            ivSelect.setOnClickListener(new SelectToggleClickListener(this, value, ivSelect, ivImage));

            // selected items are dimmed with a translucent black overlay
            if (getSelectedItems().contains(value)) {
                ivSelect.setImageResource(R.drawable.ic_rb_checked_true);
                ivImage.setColorFilter(0x77000000);
            } else {
                ivSelect.setImageResource(R.drawable.img_picture_unselected);
                ivImage.setColorFilter(null);
            }
        } else {
            rl_content.setVisibility(View.GONE);
        }
    }

    /**
     * Adds not-yet-selected real paths in list order until the selection reaches maxCount,
     * skipping null and CAMERA. For example, with maxCount 3 and one path already picked, only the
     * next two unpicked paths are added.
     */
    public void selectAll() {
        List<String> list = getItems();
        List<String> canAddList = new ArrayList<>();
        for (String item : list) {
            if (getSelectedItems().size() >= maxCount) {
                break;
            }
            if (item == null || item.equals("CAMERA")) {
                continue;
            }
            if (!getSelectedItems().contains(item)) {
                getSelectedItems().add(item);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Empties the list in place, so any holder of the same list sees it cleared.
     */
    public void clearSelection() {
        if (getSelectedItems() != null) {
            getSelectedItems().removeAll(getSelectedItems());
        }
        notifyDataSetChanged();
    }

    public List<String> getSelectedItems() {
        return selectedItems;
    }

    /**
     * The given list itself is kept, not copied, so later changes on either side are shared.
     */
    public void setSelectedItems(List<String> selectedItems) {
        this.selectedItems = selectedItems;
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * An existing selection above the new limit is not trimmed, and only further adds are blocked.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

}
