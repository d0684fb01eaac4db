package com.jalvelix.healthclub.fragments;

import android.support.v4.app.Fragment;

/**
 * Forced lazy loading data
 */
public abstract class LazyFragment extends Fragment {

    protected boolean visible;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Tracks visibility from getUserVisibleHint() after super.setUserVisibleHint. loadData() runs on every visible transition,
        // not only the first.
        if (getUserVisibleHint()) {
            visible = true;
            onVisible();
        } else {
            visible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        loadData();
    }

    protected abstract void loadData();


    protected void onInvisible() {
    }

}
