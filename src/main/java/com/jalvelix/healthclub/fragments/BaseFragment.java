package com.jalvelix.healthclub.fragments;

import android.content.Context;
import android.os.Build;
import android.support.v4.app.Fragment;

import com.jalvelix.healthclub.actvities.BaseActivity;

/**
 * Tab pages of the main screen and the other hosted pages: they keep their host activity.
 */
public abstract class BaseFragment extends Fragment {

    BaseActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseActivity) context;
    }

    /**
     * Height of the translucent status bar the page draws under; 0 below KitKat.
     */
    public int getStatusBarHeight() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return 0;
        }
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }
}
