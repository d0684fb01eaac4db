/*
 * Reports the clicked entry's index to its IndexCallback and then dismisses the sheet's dialog.
 * The callback runs first, so it sees the dialog still open.
 */
package com.jalvelix.healthclub.widget;

import android.view.View;

class DialogItemClickListener implements View.OnClickListener {
    final ActionSheetDialog dialogHolder;
    final IndexCallback callback;
    final int index;

    DialogItemClickListener(ActionSheetDialog dialogHolder, IndexCallback callback, int index) {
        this.dialogHolder = dialogHolder;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        callback.onItemSelected(index);
        dialogHolder.dialog.dismiss();
    }
}
