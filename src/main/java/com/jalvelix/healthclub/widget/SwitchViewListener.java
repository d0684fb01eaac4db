/*
 * Drives a SwitchView from switch events: on sets state 4 and off sets state 1, the same codes
 * SwitchDelayedTask uses.
 */
package com.jalvelix.healthclub.widget;

import android.view.View;

class SwitchViewListener implements SwitchListener {
    final SwitchView switchView;

    SwitchViewListener(SwitchView switchView) {
        this.switchView = switchView;
    }

    @Override
    public void onSwitchOn(View v) {
        switchView.setState(4);
    }

    @Override
    public void onSwitchOff(View v) {
        switchView.setState(1);
    }
}
