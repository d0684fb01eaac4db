/*
 * Debounced click handler on the counselor detail screen. Each accepted click on the praise
 * control goes to the activity's priase method.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PraiseClickListener extends DebouncingOnClickListener {
    final CounselorDetailActivity$$ViewInjector injector;
    final CounselorDetailActivity activity;

    PraiseClickListener(CounselorDetailActivity$$ViewInjector injector,
                        CounselorDetailActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.priase();
    }
}
