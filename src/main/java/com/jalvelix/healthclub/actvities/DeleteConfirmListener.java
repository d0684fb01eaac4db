/*
 * Positive button of the card-delete dialog. It looks up the card at the captured row, asks the
 * activity to delete it by id and row, then dismisses the dialog.
 */
package com.jalvelix.healthclub.actvities;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final ChooseCardMenuItemListener parent;
    final int position;

    DeleteConfirmListener(ChooseCardMenuItemListener menuItemListener,int position) {
        parent = menuItemListener;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.deleteCard(parent.activity.adapter.getCard(position).getId(), position);
        dialog.dismiss();
    }
}
