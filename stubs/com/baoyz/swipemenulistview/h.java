// Stand-in for baoyz swipemenulistview's SwipeMenuListView.OnMenuStateChangeListener, under the scrambled names its callers use (a = onMenuOpen, b = onMenuClose).
package com.baoyz.swipemenulistview;

public interface h {
    void a(int position);

    void b(int position);
}
