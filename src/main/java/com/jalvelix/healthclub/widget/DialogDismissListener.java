/*
 * Click listener that closes the dialog held by an ActionSheetDialog and takes no other action.
 */
package com.jalvelix.healthclub.widget;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final ActionSheetDialog dialogHolder;

    DialogDismissListener(ActionSheetDialog dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void onClick(View view) {
        dialogHolder.dialog.dismiss();
    }
}
