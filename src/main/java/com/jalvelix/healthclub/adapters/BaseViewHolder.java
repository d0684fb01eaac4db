/*
 * Plain holder whose ButterKnife-injected fields are bound from the root view when it is
 * constructed.
 */
package com.jalvelix.healthclub.adapters;

import android.view.View;

import butterknife.ButterKnife;

public class BaseViewHolder {

    public BaseViewHolder(View rootView) {
        ButterKnife.inject(this, rootView);
    }

}
