package com.jalvelix.healthclub.actvities;

import android.support.v7.widget.gd;
import android.view.MenuItem;

class ExchangeSuccessMenuListener implements gd {
    final ExchangeSuceessActivity activity;

    ExchangeSuccessMenuListener(ExchangeSuceessActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(MenuItem item) {
        // Only the home item does anything, which is finishing the activity; every item returns
        // true alike.
        switch (item.getItemId()) {
            case android.R.id.home:
                activity.finish();
                break;
            default:
                break;
        }
        return true;
    }
}
