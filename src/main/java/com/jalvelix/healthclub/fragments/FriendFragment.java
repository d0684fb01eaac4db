/*
 * Lists races page by page, with pull-to-refresh at both ends, buttons to create or accept an
 * invite, and row actions that open detail, search or photo screens. Every reload goes through
 * loadInvites, which requests page pageNum with 20 items and passes the call to a
 * FriendListCallback holding this fragment and the activity. A pull from the top, or any
 * EmptyMarker posted on the bus between onCreate and onDestroy, first resets pageNum to 0. A pull
 * from the bottom keeps the current page number.
 */
package com.jalvelix.healthclub.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.actvities.AcceptInviteActivity;
import com.jalvelix.healthclub.actvities.CreateRaceActivity;
import com.jalvelix.healthclub.actvities.PhotoPreviewActivity;
import com.jalvelix.healthclub.actvities.PractiseSnapshotSearchActivity;
import com.jalvelix.healthclub.actvities.RaceDetailActivity;
import com.jalvelix.healthclub.adapters.InviteActionListener;
import com.jalvelix.healthclub.adapters.InviteListAdapter;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.PageResult;
import com.jalvelix.healthclub.model.Race;
import com.jalvelix.healthclub.event.EmptyMarker;
import com.jalvelix.healthclub.util.StringUtils;
import com.jalvelix.healthclub.util.BusProvider;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.squareup.otto.Subscribe;

import retrofit.Call;

public class FriendFragment extends BaseFragment implements View.OnTouchListener, InviteActionListener,
        SwipyRefreshLayout.OnRefreshListener {

    @InjectView(R.id.refresh_layout)
    SwipyRefreshLayout refreshLayout;
    @InjectView(R.id.invite_list)
    ListView inviteList;
    @InjectView(R.id.rl_content)
    RelativeLayout rlContent;
    @InjectView(R.id.tv_not_friend)
    TextView tvNotFriend;

    /**
     * The page index sent with each request; this class only ever sets it back to 0.
     */
    int pageNum = 0;
    InviteListAdapter inviteAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusProvider.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getBus().unregister(this);
    }

    @Subscribe
    public void onRaceChanged(EmptyMarker wrapper) {
        pageNum = 0;
        loadInvites();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_friend, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);

        refreshLayout.setColorSchemeResources(R.color.primary_color);
        // BOTH lets the user pull at the top and at the bottom; onRefresh tells the two apart by
        // direction.
        refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        refreshLayout.setOnRefreshListener(this);
        // The adapter reports row clicks, row actions and face taps back to this fragment through
        // the listener set next.
        inviteAdapter = new InviteListAdapter(activity);
        inviteAdapter.setListener(this);
        inviteList.setAdapter(inviteAdapter);
        // Any touch on the content area hides the soft keyboard.
        rlContent.setOnTouchListener(this);

        loadInvites();
    }

    public void loadInvites() {
        // The page size is fixed at 20 items per request, and the response is handled in
        // FriendListCallback, not here.
        Call<ApiResponse<PageResult<Race>>> call = RetrofitClient.getSettingsApi().getRaceList(pageNum, 20);
        new FriendListCallback(this, activity).execute(call);
    }

    @OnClick(R.id.btn_invite)
    public void createInvite() {
        CreateRaceActivity.start(activity);
    }

    @OnClick(R.id.btn_accept)
    public void acceptInvite() {
        AcceptInviteActivity.start(activity, 0);
    }

    @Override
    public void onRaceItemClick(Race race, int position) {
        RaceDetailActivity.start(activity, race);
    }

    @Override
    public void onRaceItemAction(Race race, int position) {
        PractiseSnapshotSearchActivity.startWithContext(activity, race);
    }

    @Override
    public void onFaceClick(Race race, int position) {
        // A race without a rival shows the default face: nothing to preview.
        if (race.getRival() == null) {
            return;
        }
        // A null URL and an empty URL both fall through without opening the preview.
        String url = race.getRival().getFaceUrl();
        if (StringUtils.isNotEmpty(url)) {
            PhotoPreviewActivity.start(getActivity(), url);
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Only TOP and BOTTOM are handled; any other direction does nothing.
        switch (direction) {
            case TOP: {
                pageNum = 0;
                loadInvites();
                break;
            }
            case BOTTOM: {
                loadInvites();
                break;
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false so the touch is not consumed and the content view's own handling still
        // sees it.
        activity.hideKeyboard();
        return false;
    }
}
