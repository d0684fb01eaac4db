/*
 * Shows users fetched from the settings API in pages of 20, keyed by an offset held in page and by
 * a search keyword. loadPage starts a StrangerCallback, which adds the rows, turns the returned
 * pageNo into the next offset and stops the refresh indicator. A top pull resets the offset to 0,
 * a bottom pull requests the stored offset, and a TextValue event from the bus restarts at 0 with
 * a new keyword. Tapping a row opens RaceTimeActivity for that user.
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
import com.jalvelix.healthclub.model.PageResult;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.event.TextValue;
import com.jalvelix.healthclub.util.BusProvider;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import retrofit.Call;

/**
 * Paged list of users with pull-to-refresh at both ends. It is handed to BusProvider's object
 * with register(this) once the view exists, and with unregister(this) in onDestroyView().
 */
public class StrangerFragment extends BaseFragment implements AdapterView.OnItemClickListener, SwipyRefreshLayout.OnRefreshListener {

    @InjectView(R.id.refresh_layout)
    SwipyRefreshLayout refreshLayout;

    @InjectView(R.id.stranger_list)
    ListView strangerList;
    SpecialtyListAdapter adapter;
    /**
     * Offset of the next row to request, not a page number: 0 means a fresh load, and
     * StrangerCallback sets it to pageNo * 20 after each success.
     */
    int page = 0;
    /**
     * Empty until a TextValue event supplies a keyword; it is passed on every load, so paging
     * keeps the current filter.
     */
    private String keyword = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_stranger, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);
        refreshLayout.setColorSchemeResources(R.color.primary_color);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setDistanceToTriggerSync(80);
        adapter = new SpecialtyListAdapter(activity);
        strangerList.setAdapter(adapter);
        strangerList.setOnItemClickListener(this);
        // Registration comes after the adapter is created, because onChooseSex uses the adapter as
        // soon as an event arrives.
        BusProvider.getBus().register(this);
        loadPage(page, keyword);
    }

    // TOP reloads from the first page, BOTTOM loads the next one
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        switch (direction) {
            case TOP:
                page = 0;
                loadPage(page, keyword);
                break;
            case BOTTOM:
                loadPage(page, keyword);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        BusProvider.getBus().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RaceTimeActivity.start(getActivity(), (User) adapter.getItem(position));
    }

    @com.squareup.otto.Subscribe
    public void onChooseSex(TextValue v) {
        // Events take effect only when AcceptInviteActivity.pendingIndex is 2; the refresh flag,
        // the offset and the keyword are all reset before the reload.
        if (AcceptInviteActivity.pendingIndex == 2) {
            adapter.setRefresh(true);
            page = 0;
            keyword = v.text;
            loadPage(page, keyword);
        }
    }

    /**
     * The parameter page hides the field of the same name; its value is sent as the offset, with a
     * fixed page size of 20.
     */
    public void loadPage(int page, String keyWord) {
        Call<ApiResponse<PageResult<User>>> call = RetrofitClient.getSettingsApi().findUser(page, 20, keyWord);
        new StrangerCallback(this, activity).execute(call);
    }
}
