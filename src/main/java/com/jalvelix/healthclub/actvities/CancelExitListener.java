/*
 * Closes the practise screen when its dialog button is pressed, by finishing the activity held by
 * the owning PractiseCompleteListener's presenter.
 */
package com.jalvelix.healthclub.actvities;

import android.content.DialogInterface;

class CancelExitListener implements DialogInterface.OnClickListener {
    final PractiseCompleteListener owner;

    CancelExitListener(PractiseCompleteListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The activity is finished before the dialog is dismissed, and the button index is
        // ignored.
        owner.presenter.activity.finish();
        dialog.dismiss();
    }
}
