/*
 * Positive-button handler for the local snapshot preview that deletes the image file shown on the
 * current page and removes that page. When no pages remain the preview screen closes.
 */
package com.jalvelix.healthclub.actvities;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;

class SnapshotDeleteCallback
        extends MaterialDialog.ButtonCallback
{
    final SnapshotLocalPreviewActivity activity;

    SnapshotDeleteCallback(SnapshotLocalPreviewActivity previewActivity)
    {
        super();
        activity = previewActivity;
    }

    @Override
    public void onPositive(MaterialDialog materialDialog)
    {
        super.onPositive(materialDialog);
        int ix = activity.snapshotPager.getCurrentItem();
        // The adapter clamps the index, so a current item out of range still resolves to the first
        // or last path.
        String url = activity.pagerAdapter.getPhotoPath(ix);
        File file = new File(url);

        // The page is removed only when the file existed at the check; a missing file leaves the
        // pager unchanged.
        if (file.exists())
        {
            file.delete();
            activity.pagerAdapter.removePage(ix);
            if (activity.pagerAdapter.getCount() == 0)
            {
                activity.finish();
            }
        }
    }
}
