// Stand-in for baoyz swipemenulistview's SwipeMenu, under the scrambled name its callers use (a = addMenuItem).
package com.baoyz.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    final List<d> items = new ArrayList<d>();

    public void a(d item) {
        items.add(item);
    }
}
