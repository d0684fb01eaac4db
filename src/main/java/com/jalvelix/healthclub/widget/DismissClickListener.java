/*
 * Sends a tap on the download dialog's close icon to the builder's cancel listener as
 * BUTTON_POSITIVE. This class does not dismiss the dialog itself.
 */
package com.jalvelix.healthclub.widget;

import android.content.DialogInterface;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final DownloadDialogBuilder builder;
    final DownloadDialog dialog;

    DismissClickListener(DownloadDialogBuilder builder, DownloadDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        builder.cancelListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
