/*
 * Handler for PractiseActivity. On message 1 it starts a download for the resource tag given at
 * construction, unless PractiseRecord already marks that resource as downloaded.
 */
package com.jalvelix.healthclub.actvities;

import com.jalvelix.healthclub.util.PractiseRecord;

class PractiseMessageHandler extends android.os.Handler {
    final PractiseActivity activity;
    final String tag;

    PractiseMessageHandler(PractiseActivity practiseActivity, String resourceTag) {
        // The no-argument Handler binds to the Looper of the thread that builds it, so this must
        // be built on a thread that has one.
        super();
          tag=resourceTag;
        activity = practiseActivity;
    }

    public void handleMessage(android.os.Message message) {
        // Other message codes, such as 2, get no action here; the base handleMessage does nothing.
        switch(message.what) {
            case 1: {
                // Checking first means a resource that is already stored is not fetched again.
                if (!PractiseRecord.isResourceDownloaded(this.tag)) {
                    activity.createDownloadTask(this.tag).execute(new Void[0]);
                }

                break;
            }
        }

        super.handleMessage(message);
    }
}
