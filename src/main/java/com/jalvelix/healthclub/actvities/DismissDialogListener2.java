/*
 * Dialog button listener that only closes the dialog it belongs to, whichever button was pressed,
 * and does nothing to PlanDetailActivity.
 */
package com.jalvelix.healthclub.actvities;

class DismissDialogListener2 implements android.content.DialogInterface.OnClickListener {
    final PlanDetailActivity activity;
    DismissDialogListener2(PlanDetailActivity planDetailActivity) {
        activity = planDetailActivity;
    }

    public void onClick(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
