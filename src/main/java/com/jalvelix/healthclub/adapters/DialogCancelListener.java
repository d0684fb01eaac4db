/*
 * Negative-button handler for the remind dialog built by RemindClickListener, which closes the
 * dialog without sending anything.
 */
package com.jalvelix.healthclub.adapters;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

    final RemindClickListener parent;

    DialogCancelListener(RemindClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
