/*
 * Callbacks from PractiseViewHelper for each counted step and the end.
 */
package com.jalvelix.healthclub.actvities.helper;

public interface ProgressListener {
    void onProgress(PractiseViewHelper helper, int progress);

    void onStateChanged(PractiseViewHelper helper, boolean userInterrupt);
}
