/*
 * Reads status and navigation bar sizes from the framework's own android dimen resources, looking
 * each one up by name when it is asked for. Orientation and whether a navigation bar exists are
 * fixed in the constructor, so an instance does not follow later configuration changes.
 */
package com.jalvelix.healthclub.util;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.ViewConfiguration;

/**
 * Sizes and placement of the system bars, read from the framework's dimensions.
 */
class SystemBarConfig {

    private final Resources resources;
    private final boolean inPortrait;
    private final boolean hasNavigationBar;

    SystemBarConfig(Activity activity, boolean translucentStatus, boolean translucentNavigation) {
        resources = activity.getResources();
        inPortrait = resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // A device without a permanent menu key is taken to have an on-screen navigation bar.
        hasNavigationBar = !ViewConfiguration.get(activity).hasPermanentMenuKey();
    }

    private int dimension(String name) {
        int id = resources.getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 for an unknown name, so a missing dimension reads as 0 pixels.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    boolean hasNavigationBar() {
        return hasNavigationBar;
    }

    int getStatusBarHeight() {
        return dimension("status_bar_height");
    }

    boolean isNavigationAtBottom() {
        // At a smallest width of 600dp or more the bar counts as bottom in either orientation;
        // smaller screens count it as bottom only in portrait.
        return resources.getConfiguration().smallestScreenWidthDp >= 600 || inPortrait;
    }

    int getNavigationBarHeight() {
        return hasNavigationBar ? dimension(inPortrait ? "navigation_bar_height" : "navigation_bar_height_landscape") : 0;
    }

    int getNavigationBarWidth() {
        return hasNavigationBar ? dimension("navigation_bar_width") : 0;
    }
}
