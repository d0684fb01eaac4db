/*
 * Shows the user's practice record. A summary at the top, with days kept up, action count, time
 * spent and calories, comes from the statistics held in the session. Below it, a paged list of
 * past plans is fetched from the server. onCreate wires a two-way swipe layout to onRefresh, shows
 * the summary and loads page 0. Pulling down reloads from page 0 through reloadFirstPage. Pulling
 * up requests the page held in pageIndex. Each request goes to PractiseRecordCallback, which
 * receives this activity.
 */
package com.jalvelix.healthclub.actvities;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.adapters.HistoryPlanAdapter;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.ExercisePlan;
import com.jalvelix.healthclub.model.ExerciseStats;
import com.jalvelix.healthclub.model.PageResult;
import com.jalvelix.healthclub.util.UserSession;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import retrofit.Call;

/**
 * 练功记录
 * <ul>
 *     <li>坚持天数、动作数、用时、消耗热量统计，历史练功记录、分页</li>
 * </ul>
 */
public class PractiseRecordActivity extends BaseActivity
        implements SwipyRefreshLayout.OnRefreshListener {

    /**
     * The page sent with the next request. reloadFirstPage sets it to 0, and a bottom pull
     * requests whatever page it holds at that moment.
     */
    int pageIndex = 0;
    HistoryPlanAdapter historyAdapter;

    @InjectView(R.id.swipe_layout)
    SwipyRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.practise_record_title)
    TextView RecordTitle;
    @InjectView(R.id.total_action)
    TextView totalAction;
    @InjectView(R.id.total_cost)
    TextView totalCost;
    @InjectView(R.id.total_calories)
    TextView totalCalories;
    @InjectView(R.id.list)
    ListView HistoryPlanListView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_practise_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableHomeAsUp();
        ButterKnife.inject(this);
        setStatusBarColor(R.color.primary_dark);


        // BOTH lets one layout serve top pulls (reload) and bottom pulls (load more). onRefresh
        // tells them apart.
        swipeRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        swipeRefreshLayout.setColorSchemeResources(R.color.primary_color);
        swipeRefreshLayout.setOnRefreshListener(this);

        historyAdapter = new HistoryPlanAdapter(this);
        HistoryPlanListView.setAdapter(historyAdapter);

        // The summary comes from the session, not the network. When the session has no statistics,
        // the summary views keep their layout text.
        showSummary(UserSession.getUserStatistics());

        reloadFirstPage();
    }

    private void showSummary(ExerciseStats aStats) {
        if(aStats != null){
            int totalDays = aStats.getTotalExerciseDays();
            int totalActions = aStats.getTotalExerciseActions();
            String rTitle = String.format("你已经坚持%d天", totalDays);

            // 让天数以主题色显示且字体变大
            int numberLen = ("" + totalDays).length();
            SpannableString spannableString = new SpannableString(rTitle);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.primary_color)), 5, 5+numberLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // AbsoluteSizeSpan with one int argument is in pixels, so this size does not scale
            // with screen density.
            spannableString.setSpan(new AbsoluteSizeSpan(80), 5, 5+numberLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            RecordTitle.setText(spannableString);

            totalAction.setText(String.format("%d个", totalActions));

            // Times above 60 are shown in minutes and anything up to 60 in seconds. For example,
            // 180 becomes "3分钟" and exactly 60 stays "60秒". %.0f rounds, so no decimals appear.
            if (aStats.getTotalCostTime() > 60) {
            	totalCost.setText(String.format("%.0f分钟", aStats.getTotalCostTime() / 60));
            } else {
            	totalCost.setText(String.format("%.0f秒", aStats.getTotalCostTime()));
            }
            totalCalories.setText(String.format("%.0f千卡", aStats.getTotalCostCalorie()));
        }
    }

    public void loadRecords(int aPage) {
        // Requests past plans 20 at a time for the given page number.
        Call<ApiResponse<PageResult<ExercisePlan>>> call = RetrofitClient.getCourseApi().getExpiredPlans(aPage, 20);
        new PractiseRecordCallback(this, this).execute(call);
    }

    /**
     * Sets pageIndex to 0 before loading, so a top pull always starts the list from the first
     * page.
     */
    public void reloadFirstPage() {
        pageIndex = 0;
        loadRecords(pageIndex);
    }
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Only TOP and BOTTOM are handled. Any other direction does nothing.
        switch ( direction ) {
            case TOP:
                reloadFirstPage();
                break;
            case BOTTOM:
                loadRecords(pageIndex);
        }
    }
}
