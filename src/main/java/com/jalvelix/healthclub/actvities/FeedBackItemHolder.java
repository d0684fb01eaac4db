/*
 * Caches a row's type label so a recycled row skips the view lookup.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.TextView;

class FeedBackItemHolder {
    TextView nameView;
}
