// Stand-in for baoyz swipemenulistview's SwipeMenuListView.OnSwipeListener, under the scrambled names its callers use (a = onSwipeStart, b = onSwipeEnd).
package com.baoyz.swipemenulistview;

public interface i {
    void a(int position);

    void b(int position);
}
