// Stand-in for baoyz swipemenulistview's SwipeMenuCreator, under the scrambled name its callers use (a = create).
package com.baoyz.swipemenulistview;

public interface c {
    void a(a_2 menu);
}
