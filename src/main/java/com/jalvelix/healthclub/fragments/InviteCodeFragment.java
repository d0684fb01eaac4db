/*
 * Shows a screen where the user types an invite code. Tapping confirm checks the text and, if it
 * is not empty, asks the settings API for a race by that code, and InviteStatementCallback handles
 * the reply. The host BaseActivity comes from the constructor or, when the no-argument constructor
 * was used, from getActivity in onCreate. Views are bound in onViewCreated, so acceptInvite can
 * only run after that. A result with request code 1 and RESULT_OK finishes the host and posts an
 * EmptyMarker on the bus.
 */
package com.jalvelix.healthclub.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.actvities.BaseActivity;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.Race;
import com.jalvelix.healthclub.event.EmptyMarker;
import com.jalvelix.healthclub.util.BusProvider;
import com.jalvelix.healthclub.util.StringUtils;

import retrofit.Call;

public class InviteCodeFragment extends BaseFragment {

    @InjectView(R.id.invite_code)
    EditText inviteCodeInput;

    @InjectView(R.id.btn_sure)
    TextView btnSure;

    BaseActivity activity;

    public InviteCodeFragment(BaseActivity activity) {
        this.activity = activity;
    }

    /** The system recreates the page with this one; the host is then the attached activity. */
    public InviteCodeFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is null only after the no-argument constructor; onCreate runs after attach, so
        // getActivity is already set here.
        if (activity == null) {
            activity = (BaseActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View fragmentView = inflater
                .inflate(R.layout.fragment_invite_code, container, false);
        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);

    }

    @OnClick(R.id.btn_sure)
    public void acceptInvite() {
        String inviteCode = inviteCodeInput.getText().toString();
        // Empty input never reaches the network; the toast uses the host activity as its context.
        if (StringUtils.isEmpty(inviteCode)) {
            Toast.makeText(activity, "请输入邀请码", Toast.LENGTH_SHORT).show();
        } else {
            bindInviteCode(inviteCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Any other request code or result code is ignored.
                if (activity.RESULT_OK == resultCode) {
                    activity.finish();
                    BusProvider.getBus().post(new EmptyMarker());
                }
                break;
        }
    }

    private void bindInviteCode(String inviteCode) {
        Call<ApiResponse<Race>> call = RetrofitClient.getSettingsApi().getRaceByInviteCode(inviteCode);
        new InviteStatementCallback(this, activity, inviteCode).execute(call);
    }
}
