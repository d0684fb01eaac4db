/*
 * Handles taps on a card row's swipe menu. Index 0, the delete item, opens a confirm dialog: its
 * positive button deletes the card at that row, and its negative button only dismisses the dialog.
 * Any other index does nothing, and every path returns false.
 */
package com.jalvelix.healthclub.actvities;

import com.jalvelix.healthclub.widget.CustomDialogBuilder;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

class ChooseCardMenuItemListener implements SwipeMenuListView.OnMenuItemClickListener {
    final ChooseCardActivity activity;

    ChooseCardMenuItemListener(ChooseCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        switch (index) {
            case 0:
                new CustomDialogBuilder(activity).setTitle("提示").setMessage("你确定要删除吗？").setPositiveButton("确定",
                        new DeleteConfirmListener(this, position)).setNegativeButton("取消",
                        new DeleteCancelListener(this)).create().show();
                return false;
            default:
                break;
        }
        return false;
    }
}
