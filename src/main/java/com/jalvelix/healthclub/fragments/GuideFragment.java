/*
 * Shows one page of the guide: a full image from the given resource and, on pages that ask for it,
 * an enter button that opens the login screen and closes the guide activity. newInstance writes
 * both values to fields and to the arguments Bundle, and onCreateView reloads them from the
 * arguments.
 */
package com.jalvelix.healthclub.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.actvities.GuiDeActivity;
import com.jalvelix.healthclub.actvities.LoginActivity;

public class GuideFragment extends Fragment implements View.OnClickListener {

    private int guideImageRes;
    private boolean showEnterButton;
    private GuiDeActivity guideActivity;

    private static final String ARG_IMAGE_RES = "guide_image_res";
    private static final String ARG_SHOW_BUTTON = "show_enter_button";

    /**
     * The image resource and button flag are stored in the arguments so they survive recreation.
     */
    public static GuideFragment newInstance(int imageRes, boolean showButton) {
        GuideFragment f = new GuideFragment();
        f.guideImageRes = imageRes;
        f.showEnterButton = showButton;
        Bundle args = new Bundle();
        args.putInt(ARG_IMAGE_RES, imageRes);
        args.putBoolean(ARG_SHOW_BUTTON, showButton);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments take precedence over the fields, which hold only zero and false when the
        // system recreates the fragment through its no-argument constructor.
        Bundle args = getArguments();
        if (args != null) {
            guideImageRes = args.getInt(ARG_IMAGE_RES);
            showEnterButton = args.getBoolean(ARG_SHOW_BUTTON);
        }
        // Because the root is null, the layout's root layout parameters are not resolved against a
        // parent.
        View view = inflater.inflate(R.layout.fragment_start, null);

        ImageView ivStart = (ImageView)view.findViewById(R.id.iv_start_guide);
        ivStart.setImageResource(guideImageRes);

        ImageView btnStart = (ImageView)view.findViewById(R.id.iv_start);
        // Whatever getActivity() returns must be a GuiDeActivity, or this cast throws ClassCastException.
        guideActivity = (GuiDeActivity) getActivity();

        // This code only makes the button visible and never hides it; otherwise the button keeps
        // the visibility set in the layout.
        if (showEnterButton) {
            btnStart.setVisibility(View.VISIBLE);
        }

        btnStart.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {

        LoginActivity.start(getActivity());
        guideActivity.finish();
    }
}
