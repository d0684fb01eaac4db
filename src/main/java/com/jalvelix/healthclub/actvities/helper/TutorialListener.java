/*
 * Called when the tutorial button of a practice view is tapped.
 */
package com.jalvelix.healthclub.actvities.helper;

public interface TutorialListener {
    void onTutorialRequested();
}
