/*
 * Checks PractiseActivity's download task and reports the result to the activity's handler after
 * 200 ms: message 1 if the task was cancelled, 2 otherwise.
 */
package com.jalvelix.healthclub.actvities;

class PractiseCancelCheckRunnable implements Runnable {
    final PractiseActivity activity;

    PractiseCancelCheckRunnable(PractiseActivity practiseActivity) {
        activity = practiseActivity;
    }

    public void run() {
        // A fresh Message is made on each run, because a Message that has been sent cannot be
        // queued again.
        android.os.Message msg = new android.os.Message();
        if (activity.downloadTask.isCancelled()) {
            msg.what = 1;
            activity.handler.sendMessageDelayed(msg, 200);
            // On cancel, any pending post of retryRunnable is also removed from the handler's
            // queue.
            activity.handler.removeCallbacks(activity.retryRunnable);
        }
        else {
            msg.what = 2;
            activity.handler.sendMessageDelayed(msg, 200);
        }
    }
}
