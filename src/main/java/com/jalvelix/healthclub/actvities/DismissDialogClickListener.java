/*
 * Dialog button listener that only dismisses its own dialog, whichever button was pressed.
 */
package com.jalvelix.healthclub.actvities;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {
    DismissDialogClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    final BaseActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
