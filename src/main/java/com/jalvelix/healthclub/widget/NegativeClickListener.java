/*
 * Passes a negative-button click to the builder's DialogInterface listener with BUTTON_NEGATIVE.
 * create() attaches this only when that listener is set, and the field is read at click time.
 */
package com.jalvelix.healthclub.widget;

import android.content.DialogInterface;
import android.view.View;

class NegativeClickListener implements View.OnClickListener {
    final CustomDialogBuilder builder;
    final PasswordDialog dialog;

    NegativeClickListener(CustomDialogBuilder builder, PasswordDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        builder.negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
