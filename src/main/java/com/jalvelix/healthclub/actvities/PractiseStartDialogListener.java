/*
 * Dialog button listener that starts a new DownloadTask for the stored resource tag, then closes
 * the dialog. Each click builds a fresh task, since an AsyncTask can execute only once.
 */
package com.jalvelix.healthclub.actvities;

class PractiseStartDialogListener implements android.content.DialogInterface.OnClickListener {
    final PractiseActivity activity;

    final String tag;

    PractiseStartDialogListener(PractiseActivity practiseActivity, String str) {
        activity = practiseActivity;
        tag = str;
    }

    public void onClick(android.content.DialogInterface dialog, int which) {
        new DownloadTask(activity, this.tag, true).execute(new Void[0]);
        dialog.dismiss();
    }
}
