/*
 * Dialog button listener that only dismisses the dialog; neither the button index nor the held
 * HomeFragment is used.
 */
package com.jalvelix.healthclub.fragments;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final HomeFragment homeFragment;

    DismissDialogListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
