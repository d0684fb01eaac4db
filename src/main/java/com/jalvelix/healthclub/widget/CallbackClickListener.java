/*
 * Passes a positive-button click to the builder's DialogCallback, handing over the PasswordDialog
 * so the callback can read its field or dismiss it.
 */
package com.jalvelix.healthclub.widget;

import android.view.View;

class CallbackClickListener implements View.OnClickListener {
    final CustomDialogBuilder builder;
    final PasswordDialog dialog;

    CallbackClickListener(CustomDialogBuilder builder, PasswordDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        builder.callback.onDialogClick(dialog);
    }
}
