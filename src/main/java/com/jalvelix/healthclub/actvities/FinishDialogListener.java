/*
 * Dismisses its dialog and then finishes the practise activity held by the owning
 * PractiseCompleteListener's presenter; the button pressed is not checked.
 */
package com.jalvelix.healthclub.actvities;

import android.content.DialogInterface;

class FinishDialogListener implements DialogInterface.OnClickListener {
    final PractiseCompleteListener owner;

    FinishDialogListener(PractiseCompleteListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.presenter.activity.finish();
    }
}
