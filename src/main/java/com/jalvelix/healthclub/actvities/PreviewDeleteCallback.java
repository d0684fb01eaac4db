/*
 * Positive-button handler that asks the snapshot preview screen to delete the snapshot on the
 * pager's current page.
 */
package com.jalvelix.healthclub.actvities;

import com.afollestad.materialdialogs.MaterialDialog;

class PreviewDeleteCallback
        extends MaterialDialog.ButtonCallback
{
    final SnapshotPreviewActivity activity;

    PreviewDeleteCallback(SnapshotPreviewActivity previewActivity)
    {
        super();
        activity = previewActivity;
    }

    @Override
    public void onPositive(MaterialDialog materialDialog)
    {
        super.onPositive(materialDialog);
        int ix = activity.snapshotPager.getCurrentItem();
        // The adapter clamps the index into range, so a current item past either end maps to the
        // first or the last snapshot.
        String url = activity.pagerAdapter.getSnapshotUrl(ix);
        activity.deleteSnapshot(url);
    }
}
