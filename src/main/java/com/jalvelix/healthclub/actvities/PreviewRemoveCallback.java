/*
 * Result handler for the remote snapshot delete request: on success it drops the current page from
 * the preview pager and closes the screen once no snapshots remain.
 */
package com.jalvelix.healthclub.actvities;

import com.jalvelix.healthclub.api.ActivityAsyncTask;

class PreviewRemoveCallback
        extends ActivityAsyncTask<Void>
{
    final SnapshotPreviewActivity activity;

    public PreviewRemoveCallback(SnapshotPreviewActivity activity, BaseActivity base)
    {
        super(base);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Void aVoid)
    {
        // The page removed is whichever one is current when the result arrives, read from the
        // pager at that moment.
        int ix = activity.snapshotPager.getCurrentItem();
        activity.pagerAdapter.removeSnapshot(ix);
        // With the last snapshot gone there is nothing left to preview, so the activity finishes.
        if (activity.pagerAdapter.getCount() == 0)
        {
            activity.finish();
        }
    }
}
