/*
 * Positive-button handler for a confirmation dialog on the upload screen that deletes each given
 * local picture file. Afterwards it clears the adapter's selection and reloads the pictures, so
 * the grid shows what remains on disk.
 */
package com.jalvelix.healthclub.actvities;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.util.List;

import com.jalvelix.healthclub.util.Logger;

class DeleteLocalPicturesDialog
        extends MaterialDialog.ButtonCallback
{

    DeleteLocalPicturesDialog(UploadSnapshotActivity uploadsnapshotactivity, List<String> list)
    {
        super();
        activity = uploadsnapshotactivity;
        paths = list;
    }

    @Override
    public void onPositive(MaterialDialog materialdialog)
    {
        super.onPositive(materialdialog);
        // A path whose file is already gone is only logged, and the loop goes on through the rest
        // of the list.
        for (int i = 0; i < paths.size(); i++)
        {
            File file = new File((String) paths.get(i));
            if (file.exists())
            {
                file.delete();
                Logger.info("test", "\u5220\u9664\u6210\u529F\u4E86");
            }
            else
            {
                Logger.info("test", "\u6587\u4EF6\u6CA1\u6709\u627E\u5230");
            }
        }

        // The selection is cleared before reloading so the new list does not start with entries
        // pointing at files that were just removed.
        activity.adapter.getSelectedItems().clear();
        activity.loadPictures();
    }

    final UploadSnapshotActivity activity;
    final List paths;
}
