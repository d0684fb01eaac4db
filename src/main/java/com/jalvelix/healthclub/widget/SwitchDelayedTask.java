/*
 * Runnable that applies a checked flag, fixed when it was built, to a SwitchView whenever it runs.
 */
package com.jalvelix.healthclub.widget;

class SwitchDelayedTask implements Runnable {
    final SwitchView switchView;
    final boolean checked;

    SwitchDelayedTask(SwitchView switchView, boolean checked) {
        this.switchView = switchView;
        this.checked = checked;
    }

    @Override
    public void run() {
        // state 4 is on, 1 is off
        switchView.setState(checked ? 4 : 1);
    }
}
