/*
 * Passes a positive-button click to the builder's DialogInterface listener with BUTTON_POSITIVE.
 * create() attaches this only when that listener is set, and the field is read at click time.
 */
package com.jalvelix.healthclub.widget;

import android.content.DialogInterface;
import android.view.View;

class PositiveClickListener implements View.OnClickListener {
    final CustomDialogBuilder builder;
    final PasswordDialog dialog;

    PositiveClickListener(CustomDialogBuilder builder, PasswordDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        builder.positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
