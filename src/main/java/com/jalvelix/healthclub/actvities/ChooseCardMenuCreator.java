package com.jalvelix.healthclub.actvities;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.jalvelix.healthclub.R;
import com.baoyz.swipemenulistview.a_2;
import com.baoyz.swipemenulistview.c;
import com.baoyz.swipemenulistview.d;

class ChooseCardMenuCreator implements c {
    final ChooseCardActivity activity;

    ChooseCardMenuCreator(ChooseCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(a_2 menu) {
        d deleteItem = new d(activity.getApplicationContext());
        deleteItem.a(new ColorDrawable(Color.rgb(0xC9, 0xC9, 0xCE)));
        deleteItem.c(360);
        deleteItem.a("删除");
        deleteItem.a(18);
        deleteItem.b(activity.getResources().getColor(R.color.primary));
        menu.a(deleteItem);
    }
}
