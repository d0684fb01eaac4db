/*
 * The table is filled once when the class loads. Its size equals the number of enum constants, and
 * directions other than TOP and BOTTOM keep the value 0. Each assignment sits in its own try, so a
 * missing constant does not stop the other from being set.
 */
package com.jalvelix.healthclub.actvities;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

// Maps each refresh direction's ordinal to its switch case number.
class SwipeRefreshDirectionMap {
    static final int[] DIRECTION_CASES = new int[SwipyRefreshLayoutDirection.values().length];

    static {
        try {
            DIRECTION_CASES[SwipyRefreshLayoutDirection.TOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            DIRECTION_CASES[SwipyRefreshLayoutDirection.BOTTOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
