/*
 * Callbacks to set up a status bar helper and to report finishing.
 */
package com.jalvelix.healthclub.actvities.listener;

public interface StatusListener {
    void initStatusBarHelper();

    void onFinished(boolean go, String resourceDate);
}
