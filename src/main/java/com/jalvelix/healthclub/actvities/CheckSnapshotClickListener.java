/*
 * Debounced click handler that forwards an accepted click to the upload screen's checkSnapshot
 * method. DebouncingOnClickListener filters rapid repeat clicks and calls doClick for the ones it
 * accepts. The injector reference is stored next to the target, but only the target is used when a
 * click arrives.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

// Referenced classes of package com.jalvelix.healthclub.actvities:
//            UploadSnapshotActivity$$ViewInjector, UploadSnapshotActivity

class CheckSnapshotClickListener
    extends DebouncingOnClickListener
{

    CheckSnapshotClickListener(UploadSnapshotActivity$$ViewInjector uploadsnapshotactivity_viewinjector, UploadSnapshotActivity uploadsnapshotactivity)
    {
        super();
        injector = uploadsnapshotactivity_viewinjector;
        target = uploadsnapshotactivity;
    }

    @Override
    public void doClick(View view)
    {
        target.checkSnapshot();
    }

    final UploadSnapshotActivity$$ViewInjector injector;
    final UploadSnapshotActivity target;
}
