/*
 * Shows a confirmation dialog when the remind button on a practice snapshot row is tapped, but
 * only once that holder has a data provider. The positive button goes to a RemindConfirmListener
 * built from this object, and the negative button only dismisses the dialog.
 */
package com.jalvelix.healthclub.adapters;

import android.view.View;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.widget.CustomDialogBuilder;

import java.util.Date;

class RemindClickListener implements View.OnClickListener {

    /**
     * Package-visible so that RemindConfirmListener, which is handed this listener, can read the
     * date.
     */
    final Date date;
    private final PractiseSnapshotAdapter$PractiseViewHolder viewHolder;

    RemindClickListener(PractiseSnapshotAdapter$PractiseViewHolder holder, Date date) {
        this.viewHolder = holder;
        this.date = date;
    }

    @Override
    public void onClick(View v) {
        if (viewHolder.dataProvider != null) {
            // The dialog is built on the adapter's static appContext, not on the tapped view's
            // context.
            CustomDialogBuilder dialog = new CustomDialogBuilder(PractiseSnapshotAdapter.appContext);
            dialog.setMessageImage(R.drawable.ic_remind)
                    .setMessage("确定要 “督乐一下” TA吗？ ")
                    .setPositiveButton("是的", new RemindConfirmListener(this))
                    .setNegativeButton("不了", new DialogCancelListener(this)).create().show();
        }
    }

}
