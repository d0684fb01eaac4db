/*
 * Caches a row's feed_type TextView so recycled rows skip the lookup.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.TextView;

/**
 * 反馈视图持有器
 */
class FeedbackViewHolder {
    TextView feedType;
}
