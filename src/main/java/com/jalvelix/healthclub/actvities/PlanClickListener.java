/*
 * Click listener set up by the view injector. Each click that gets past the
 * DebouncingOnClickListener debounce calls Plan() on WhatIsServerActivity.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlanClickListener extends DebouncingOnClickListener {
    PlanClickListener(WhatIsServerActivity$$ViewInjector viewInjector, final WhatIsServerActivity activity) {
        super();
        this.injector = viewInjector;
        this.activity = activity;
    }

    final WhatIsServerActivity$$ViewInjector injector;
    final WhatIsServerActivity activity;


    @Override
    public void doClick(View view) {
        activity.Plan();
    }
}
