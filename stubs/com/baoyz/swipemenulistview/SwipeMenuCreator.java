// Stand-in for baoyz swipemenulistview's SwipeMenuCreator.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
