/*
 * Dialog button listener that finishes the main activity through the static MainActivity.instance
 * and then dismisses the dialog; the button index is ignored.
 */
package com.jalvelix.healthclub.fragments;

import android.content.DialogInterface;

import com.jalvelix.healthclub.actvities.MainActivity;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final HomeFragment homeFragment;

    ExitConfirmListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        MainActivity.instance.finish();
        dialog.dismiss();
    }
}
