/*
 * Toolbar menu handler that finishes ExchangeSuceessActivity when the home item is chosen and
 * ignores every other item.
 */
package com.jalvelix.healthclub.actvities;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

class ExchangeSuccessMenuListener implements Toolbar.OnMenuItemClickListener {
    final ExchangeSuceessActivity activity;

    ExchangeSuccessMenuListener(ExchangeSuceessActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                activity.finish();
                break;
            default:
                break;
        }
        // Returns true for every item, matched or not, so all toolbar menu clicks count as
        // handled.
        return true;
    }
}
