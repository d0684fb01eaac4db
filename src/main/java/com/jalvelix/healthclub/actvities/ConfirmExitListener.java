/*
 * Finishes the practise activity reached through the owning PractiseCompleteListener's presenter
 * when its dialog button is pressed, then dismisses the dialog; the button index is ignored.
 */
package com.jalvelix.healthclub.actvities;

import android.content.DialogInterface;

class ConfirmExitListener implements DialogInterface.OnClickListener {
    final PractiseCompleteListener owner;

    ConfirmExitListener(PractiseCompleteListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.presenter.activity.finish();
        dialog.dismiss();
    }
}
