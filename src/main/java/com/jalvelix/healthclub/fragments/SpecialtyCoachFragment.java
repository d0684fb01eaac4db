/*
 * Lists coaches from the settings API, filtered by a sex value, with refresh in both directions;
 * tapping a row opens RaceTimeActivity for that coach. onViewCreated binds the views, registers on
 * the bus and loads with the current filter, which starts empty, and SpecialtyCoachCallback
 * handles each reply. A TextValue event changes the filter and reloads, but only while
 * AcceptInviteActivity.pendingIndex is 1. Bus registration lasts from onViewCreated to
 * onDestroyView.
 */
package com.jalvelix.healthclub.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.actvities.AcceptInviteActivity;
import com.jalvelix.healthclub.actvities.RaceTimeActivity;
import com.jalvelix.healthclub.adapters.SpecialtyListAdapter;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.event.TextValue;
import com.jalvelix.healthclub.util.BusProvider;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.squareup.otto.Subscribe;

import java.util.List;

import retrofit.Call;

public class SpecialtyCoachFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        SwipyRefreshLayout.OnRefreshListener {

    @InjectView(R.id.refresh_layout)
    SwipyRefreshLayout refreshLayout;

    @InjectView(R.id.specialty_list)
    ListView specialtyListView;

    SpecialtyListAdapter adapter;
    /**
     * Holds the last chosen filter; refreshes reuse it, and the first load sends its empty
     * starting value.
     */
    private String sexFilter = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_specialty_coach, container, false);
        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.inject(this, view);

        refreshLayout.setColorSchemeResources(R.color.primary_color);

        refreshLayout.setOnRefreshListener(this);
        // BOTH lets a pull from the top or the bottom trigger onRefresh, and either one repeats
        // the same request.
        refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        refreshLayout.setDistanceToTriggerSync(80);

        adapter = new SpecialtyListAdapter(activity);
        specialtyListView.setAdapter(adapter);
        specialtyListView.setOnItemClickListener(this);

        // Registered after the adapter exists, since onChooseSex uses it.
        BusProvider.getBus().register(this);

        loadCoaches(sexFilter);
    }

    @Subscribe
    public void onChooseSex(TextValue textValue) {
        // only react while this page is the selected one
        if (AcceptInviteActivity.pendingIndex == 1) {
            adapter.setRefresh(true);
            loadCoaches(textValue.text);
            // Stored after the request starts, so later refreshes reuse the chosen sex.
            sexFilter = textValue.text;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the view goes away, matching the register in onViewCreated, so no
        // event reaches an unbound list.
        BusProvider.getBus().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        loadCoaches(sexFilter);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Uses getActivity instead of the activity field, and casts the row item to User.
        RaceTimeActivity.start(getActivity(), (User) adapter.getItem(position));
    }

    public void loadCoaches(String sex) {
        Call<ApiResponse<List<User>>> call = RetrofitClient.getSettingsApi().findCoach(sex);
        new SpecialtyCoachCallback(this, activity).execute(call);
    }
}
