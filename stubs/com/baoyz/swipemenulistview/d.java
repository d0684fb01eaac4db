// Stand-in for baoyz swipemenulistview's SwipeMenuItem, under the scrambled names its callers use.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class d {
    Drawable background;
    int width;
    String title;
    int titleSize;
    int titleColor;

    public d(Context context) {
    }

    // setBackground
    public void a(Drawable background) {
        this.background = background;
    }

    // setWidth (px)
    public void c(int width) {
        this.width = width;
    }

    // setTitle
    public void a(String title) {
        this.title = title;
    }

    // setTitleSize (sp)
    public void a(int titleSize) {
        this.titleSize = titleSize;
    }

    // setTitleColor
    public void b(int titleColor) {
        this.titleColor = titleColor;
    }
}
