// Stand-in for baoyz swipemenulistview's SwipeMenuListView.OnMenuItemClickListener, under the scrambled name its callers use (a = onMenuItemClick; false closes the menu).
package com.baoyz.swipemenulistview;

public interface g {
    boolean a(int position, a_2 menu, int index);
}
