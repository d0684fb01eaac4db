/*
 * Negative button of the card-delete dialog. It only dismisses the dialog and leaves the card list
 * untouched.
 */
package com.jalvelix.healthclub.actvities;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final ChooseCardMenuItemListener parent;

    DeleteCancelListener(ChooseCardMenuItemListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
