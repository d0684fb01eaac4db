/*
 * Lists knowledge articles from the order API, with keyword search, pull-to-refresh and a per-user
 * record of which items were opened. onViewCreated binds the views, wires the refresh, item-click
 * and touch handlers, loads the viewed-id map from UserSession and requests page 0 with no
 * keyword, and KnowledgeListCallback receives each reply. Opening an item records its id, saves
 * the map back to UserSession and shows the article in CommonWebActivity. Touching the content
 * area hides the keyboard.
 */
package com.jalvelix.healthclub.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.actvities.CommonWebActivity;
import com.jalvelix.healthclub.adapters.KnowledgeListAdapter;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.KnowledgeItem;
import com.jalvelix.healthclub.model.PageResult;
import com.jalvelix.healthclub.util.UserSession;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.Map;

import retrofit.Call;

public class KnowledgeFragment extends BaseFragment implements View.OnTouchListener
        , AdapterView.OnItemClickListener, SwipyRefreshLayout.OnRefreshListener {

    @InjectView(R.id.refresh_layout)
    SwipyRefreshLayout refreshLayout;

    @InjectView(R.id.knowledge_list)
    ListView knowledgeListView;

    @InjectView(R.id.search_input)
    EditText searchInput;

    @InjectView(R.id.ll_content)
    LinearLayout llContent;

    KnowledgeListAdapter adapter;

    // ids of the knowledge items the user has already opened
    Map<String, String> viewedIds;

    /**
     * The page sent by searches and bottom refreshes; in this class only performSearch sets it,
     * back to 0.
     */
    int pageIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater
                .inflate(R.layout.fragment_knowledge, container, false);
        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.inject(this, view);

        refreshLayout.setColorSchemeResources(R.color.primary_color);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setDistanceToTriggerSync(80);

        adapter = new KnowledgeListAdapter(activity);

        knowledgeListView.setAdapter(adapter);
        knowledgeListView.setOnItemClickListener(this);

        llContent.setOnTouchListener(this);
        searchInput.setOnEditorActionListener(
                new SearchEditorActionListener(this));

        // This must be loaded before any item click, since onItemClick writes into this map.
        viewedIds = UserSession.getReadFlags();

        // The first load passes a null keyword, while searches pass the box text, which may be
        // empty.
        loadPage(0, null);
    }

    @OnClick(R.id.btn_search)
    public void performSearch() {
        String keyword = searchInput.getText().toString();
        // A new search restarts from page 0.
        pageIndex = 0;
        loadPage(pageIndex, keyword);
    }

    private void loadPage(int page, String keyword) {
        Call<ApiResponse<PageResult<KnowledgeItem>>> call = RetrofitClient
                .getOrderApi().searchKnowledge(page, 20, keyword);
        new KnowledgeListCallback(this, activity).execute(call);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        KnowledgeItem item = adapter.getItem(position);
        // The id is both key and value, so the map acts as a set; opening the same item twice
        // leaves one entry.
        viewedIds.put(item.getId(), item.getId());
        // Writes the whole map back on each click, so read marks last beyond this fragment.
        UserSession.setReadFlags(viewedIds);
        String url = String.format("http://api.club-app.example/v1/knowledge/view?userId=%s&knowledgeId=%s"
                , UserSession.getCurrentUserId(), item.getId());
        CommonWebActivity.start(activity, url, "知识");
        // Redraws the rows so the adapter can show the new read mark.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        switch (direction) {
            // A pull from the top acts exactly like pressing search: page 0 with the current text.
            case TOP:
                performSearch();
                break;
            // A pull from the bottom asks again for the current pageIndex with the current text.
            case BOTTOM:
                String keyword = searchInput.getText().toString();
                loadPage(pageIndex, keyword);
                break;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        activity.hideKeyboard();
        // Returning false leaves the touch unconsumed, so scrolling and clicks inside the content
        // still work.
        return false;
    }
}
