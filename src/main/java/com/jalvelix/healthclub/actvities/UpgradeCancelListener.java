/*
 * Negative-button listener for the upgrade dialog that dismisses it only when the update is not
 * forced.
 */
package com.jalvelix.healthclub.actvities;

import android.content.DialogInterface;

class UpgradeCancelListener
        implements DialogInterface.OnClickListener
{
    final UpgradeCheckCallback outer;
    final boolean              canCancel;

    UpgradeCancelListener(UpgradeCheckCallback callback, boolean cancelable)
    {
        outer = callback;
        canCancel = cancelable;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        // With a forced update the click is ignored and the dialog stays open.
        if (!canCancel)
        {
            return;
        }

        dialogInterface.dismiss();
    }
}
