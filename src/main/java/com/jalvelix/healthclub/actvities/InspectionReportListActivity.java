/*
 * Lists the user's health-test reports in a swipe-menu list that can refresh from either end.
 * onCreate installs the menu creator, interpolators and listeners, each given this activity, then
 * loads page 0. A pull from the top resets pageIndex to 0 and reloads; a pull from the bottom
 * requests the current pageIndex again. Each load asks getHealthTests for 20 items and hands the
 * call to ReportListCallback. Nothing in this class adds to reports or increments pageIndex.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.BounceInterpolator;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.adapters.InspectionReportAdapter;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.InspectionReport;
import com.jalvelix.healthclub.model.KnowledgeItem;
import com.jalvelix.healthclub.model.PageResult;
import com.jalvelix.healthclub.util.UserSession;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

import retrofit.Call;

public class InspectionReportListActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener {

    @InjectView(R.id.listView)
    SwipeMenuListView listView;
    @InjectView(R.id.refresh_layout)
    SwipyRefreshLayout refreshLayout;
    @InjectView(R.id.tv_no_context)
    TextView tvNoContext;
    InspectionReportAdapter adapter;
    List<KnowledgeItem> reports = new ArrayList<KnowledgeItem>();

    /**
     * Page requested by the next load; only a top refresh resets it here.
     */
    int pageIndex = 0;
    public static void start(Context context) {
        context.startActivity(new Intent(context, InspectionReportListActivity.class));
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_inspection_report_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.primary_dark);
        enableHomeAsUp();
        ButterKnife.inject(this);
        adapter = new InspectionReportAdapter(this);
        // The creator and the listeners below each receive this activity.
        InspectionSwipeMenuCreator creator = new InspectionSwipeMenuCreator(this);
        listView.setMenuCreator(creator);
        listView.setCloseInterpolator(new BounceInterpolator());
        listView.setOpenInterpolator(new BounceInterpolator());
        refreshLayout.setColorSchemeResources(R.color.primary_color);
        // BOTH lets a pull start at the top or the bottom edge; onRefresh is told which edge it
        // came from.
        refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        refreshLayout.setOnRefreshListener(this);
        listView.setAdapter(adapter);
        listView.setOnSwipeListener(new InspectionSwipeStateListener(this));
        listView.setOnItemClickListener(new ReportItemClickListener(this));
        listView.setOnMenuStateChangeListener(new InspectionSwipeOpenListener(this));
        listView.setOnMenuItemClickListener(new InspectionSwipeItemListener(this));
        // The first load always requests page 0, since pageIndex starts at 0.
        loadReports(pageIndex);

    }
    @OnClick(R.id.test)
    public void test() {
        // Opens CommonWebActivity on a web page whose query carries the current user id, with a
        // fixed title.
        CommonWebActivity.start(this, "http://api.service.example/v1/game/healthTest?userId=" + UserSession.getCurrentUserId(), "测测你的富贵指数");
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        switch (direction) {
            case TOP:
                pageIndex = 0;
                loadReports(pageIndex);
                break;
            case BOTTOM:
                loadReports(pageIndex);
                break;
            // A BOTH value is ignored, so it starts no load.
            case BOTH:
                break;
        }
    }

    /**
     * The parameter shadows the pageIndex field, so the value passed in is what gets sent; 20 is
     * the page size.
     */
    public void loadReports(int pageIndex) {
        Call<ApiResponse<PageResult<InspectionReport>>> call = RetrofitClient.getMainApi().getHealthTests(pageIndex, 20);
        ReportListCallback callback = new ReportListCallback(this, this, "加载中");
        callback.execute(call);

    }

}
