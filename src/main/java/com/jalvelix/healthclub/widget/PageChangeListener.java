package com.jalvelix.healthclub.widget;

import android.support.v4.view.ViewPager;

/**
 * 页面切换监听器
 */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {
}
