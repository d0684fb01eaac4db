/*
 * After each layout pass, recomputes the bar's filled width as the value's share of the width left
 * beside the text, capped at that full width. Example: width 500, textWidth 100, value 25 and max
 * 100 give 400 * 25 / 100 = 100.
 */
package com.jalvelix.healthclub.widget;

import android.view.ViewTreeObserver;

class ProgressLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final DownLoadProgressbar progressBar;

    ProgressLayoutListener(DownLoadProgressbar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onGlobalLayout() {
        if (progressBar.value < progressBar.maxValue) {
            progressBar.progress = ((progressBar.getWidth() - progressBar.textWidth) * progressBar.value) / progressBar.maxValue;
        } else {
            progressBar.progress = progressBar.getWidth() - progressBar.textWidth;
        }
    }
}
