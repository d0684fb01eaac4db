/*
 * Dialog button listener for the leave-request screen that only dismisses the dialog whose button
 * was clicked.
 */
package com.jalvelix.healthclub.actvities;

import android.content.DialogInterface;

class AskLeaveDismissListener
  implements DialogInterface.OnClickListener
{
  final AskForLeaveActivity activity;

  AskLeaveDismissListener(AskForLeaveActivity askForLeaveActivity)
  {
    this.activity = askForLeaveActivity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
