package com.jalvelix.healthclub.actvities;

class PreviewDeleteCallback
        extends com.afollestad.materialdialogs.l
{
    final SnapshotPreviewActivity activity;

    PreviewDeleteCallback(SnapshotPreviewActivity previewActivity)
    {
        super();
        activity = previewActivity;
    }

    /**
     * Looks up the URL of the page on screen and asks the activity to delete that snapshot.
     */
    @Override
    public void b(com.afollestad.materialdialogs.f materialDialog)
    {
        super.b(materialDialog);
        int ix = activity.snapshotPager.getCurrentItem();
        String url = activity.pagerAdapter.getSnapshotUrl(ix);
        activity.deleteSnapshot(url);
    }
}
