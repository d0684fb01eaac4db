/*
 * Debounced click handler that forwards an accepted click to the upload screen's upload method.
 * DebouncingOnClickListener filters rapid repeat clicks and calls doClick for the ones it accepts.
 * The injector reference is stored next to the target, but only the target is used when a click
 * arrives.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

// Referenced classes of package com.jalvelix.healthclub.actvities:
//            UploadSnapshotActivity$$ViewInjector, UploadSnapshotActivity

class UploadClickListener
  extends DebouncingOnClickListener
{

  @Override
  public void doClick(View view)
  {
    this.target.upload();
  }

  final UploadSnapshotActivity$$ViewInjector injector;
  final UploadSnapshotActivity target;

  UploadClickListener(UploadSnapshotActivity$$ViewInjector viewInjector, UploadSnapshotActivity uploadSnapshotActivity)
  {
    super();
    this.injector = viewInjector;
    this.target = uploadSnapshotActivity;
  }
}
