/*
 * Searches the user's exercise snapshots, or other users' snapshots, for one race, filtered by
 * time and loaded in pages. The start methods pack the race as JSON and a CONTEXT flag. onCreate
 * unpacks them, sets the title, wires the time filter popup and the two-way refresh layout, loads
 * page 0 and registers on the event bus. Choosing a time option sets startDate and endDate through
 * setDateRange and then reloads page 0. loadSnapshots picks the request from contextMode and hands
 * it to SnapshotSearchCallback. Bus events either patch one row after a delete or trigger a
 * reload. onDestroy unregisters from the bus.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.adapters.PractiseDataProvider;
import com.jalvelix.healthclub.adapters.PractiseSnapshotAdapter;
import com.jalvelix.healthclub.adapters.beans.AdapterItem;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.PageResult;
import com.jalvelix.healthclub.model.Race;
import com.jalvelix.healthclub.model.UserExerciseDaily;
import com.jalvelix.healthclub.event.NameValue;
import com.jalvelix.healthclub.event.PagedItems;
import com.jalvelix.healthclub.util.DateUtils2;
import com.jalvelix.healthclub.util.GsonUtils;
import com.jalvelix.healthclub.util.BusProvider;
import com.jalvelix.healthclub.widget.DropDownPopup;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit.Call;

/**
 * 练功快照搜索
 * <ul>
 *     <li>按比赛和时间筛选快照，分页加载</li>
 * </ul>
 */
public class PractiseSnapshotSearchActivity extends BaseActivity
        implements AdapterView.OnItemClickListener, PopupWindow.OnDismissListener, PractiseDataProvider,
        SwipyRefreshLayout.OnRefreshListener {


    /**
     * CONTEXT 0 selects the user's own exercise snapshots in loadSnapshots. The race travels as
     * JSON because the intent carries only strings and primitives here.
     */
    public static void start(Context ctx, Race race) {
        Intent intent = new Intent(ctx, PractiseSnapshotSearchActivity.class);
        intent.putExtra("RACE", GsonUtils.toJson2(race));
        intent.putExtra("MODE", 0);
        intent.putExtra("CONTEXT", 0);  // 锻炼快照
        ctx.startActivity(intent);
    }

    /**
     * Same as start, except that CONTEXT 1 makes loadSnapshots request other users' snapshots
     * through the settings API.
     */
    public static void startWithContext(Context ctx, Race race) {
        Intent intent = new Intent(ctx, PractiseSnapshotSearchActivity.class);
        intent.putExtra("RACE", GsonUtils.toJson2(race));
        intent.putExtra("MODE", 0);
        intent.putExtra("CONTEXT", 1);  // 合练快照
        ctx.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_snapshot_search;
    }

    @InjectView(R.id.practise_time)
    CheckBox practiseTime;

    @InjectView(R.id.refresh_layout)
    SwipyRefreshLayout refreshLayout;

    @InjectView(R.id.snapshot_list)
    ListView snapshotList;

    /**
     * The page for the next request. reloadFirstPage sets it to 0, and a bottom pull requests the
     * page it holds.
     */
    int pageIndex = 0;
    DropDownPopup timeFilterPopup;

    PractiseSnapshotAdapter snapshotAdapter;

    private String raceId;
    /**
     * startDate and endDate are both null when there is no time filter ("不限"). They are sent with
     * every request as they are.
     */
    String startDate;
    String endDate;
    /**
     * Index into buildTimeItems. It starts at 0, the unfiltered option, and is handed to the popup
     * each time it opens.
     */
    private int selectedPeriod;
    int contextMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableHomeAsUp();
        ButterKnife.inject(this);
        setStatusBarColor(R.color.primary_dark);

        int mode = getIntent().getIntExtra("MODE", 0);
        String raceJsonText = getIntent().getStringExtra("RACE");
        Race race = GsonUtils.fromJson3(raceJsonText, Race.class);
        // When the race cannot be read, raceId stays null and is sent with the request as null.
        if(race != null){
            raceId = race.getId();
        }

        contextMode = getIntent().getIntExtra("CONTEXT", 0);
        if(contextMode == 0){
            setTitle("锻炼快照");
        } else {
            setTitle("合练快照");
        }

        timeFilterPopup = new DropDownPopup(this);
        // Both start methods pass MODE 0. The popup's item and dismiss listeners are wired only in
        // this branch.
        if (mode == 0) {    // 显示练功时间筛选
            practiseTime.setVisibility(View.VISIBLE);

            timeFilterPopup.setAnchorView(practiseTime);
            timeFilterPopup.setOnItemClickListener((AdapterView.OnItemClickListener)this);
            timeFilterPopup.setOnDismissListener((PopupWindow.OnDismissListener)this);
        } else {    // 不显示练功时间筛选
            practiseTime.setVisibility(View.GONE);
        }

        refreshLayout.setColorSchemeResources(R.color.primary_color);
        refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setDistanceToTriggerSync(80);

        // The adapter gets the raw race JSON and uses this activity as its PractiseDataProvider.
        snapshotAdapter = new PractiseSnapshotAdapter(this, raceJsonText);
        snapshotAdapter.setDataProvider(this);
        snapshotList.setAdapter(snapshotAdapter);


        reloadFirstPage();


        // Registration comes last in onCreate and is undone in onDestroy, so bus events arrive
        // only while the views and adapter exist.
        BusProvider.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getBus().unregister(this);
    }

    /**
     * 删除快照之后更新对应条目
     */
    @com.squareup.otto.Subscribe
    public void onSnapshotDelete(PagedItems pagedItems){
        ((UserExerciseDaily)snapshotAdapter.getItem(pagedItems.total)).setUserExerciseSnapshotList(pagedItems.items);
        snapshotAdapter.notifyDataSetChanged();
    }

    @com.squareup.otto.Subscribe
    public void onReportEvent(NameValue nameValue) {
        // Any NameValue event on the bus discards the loaded pages and reloads from page 0 with
        // the current filter.
        reloadFirstPage();
    }

    /**
     * 显示下拉列表框
     */
    @OnClick(R.id.practise_time)
    public void showDropDown(View anchor) {
        // The box stays checked while the popup is open, and onDismiss clears it.
        practiseTime.setChecked(true);  // 下拉框关闭时在onDismiss中取消选中
        int id = anchor.getId();
        timeFilterPopup.show(buildTimeItems(), selectedPeriod, id);
    }

    /**
     * The order must match setDateRange: position 0 has no limit, 1 is the last week and 2 is the
     * last month.
     */
    private static List<AdapterItem> buildTimeItems() {
        List<AdapterItem> adapterItemList = new ArrayList<>();
        adapterItemList.add(new AdapterItem("不限"));
        adapterItemList.add(new AdapterItem("最近1周"));
        adapterItemList.add(new AdapterItem("最近1个月"));
        return adapterItemList;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The label changes only when the popup reports a selected item. The position is stored
        // and applied either way.
        AdapterItem item = timeFilterPopup.getSelectedItem();
        selectedPeriod = position;
        if (item != null) {
            practiseTime.setText(item.text);
        }

        setDateRange(selectedPeriod);

        // 重新加载数据
        reloadFirstPage();
    }

    /**
     * Fills startDate and endDate from the option index. Any index other than 1 or 2 clears both,
     * the same as option 0.
     */
    private void setDateRange(int aSelectedPeriod) {
        Calendar now = Calendar.getInstance();
        now.setTime(new Date());

        switch (aSelectedPeriod) {
            case 1:
                endDate = DateUtils2.formatDate(now.getTime());
                // Adding -1 to WEEK_OF_MONTH moves the date back seven days, so the range runs
                // from one week ago to today.
                now.add(Calendar.WEEK_OF_MONTH, -1);
                startDate = DateUtils2.formatDate(now.getTime());
                break;
            case 2:
                endDate = DateUtils2.formatDate(now.getTime());
                // Calendar clamps the day of the month. For example, March 31 minus one month
                // gives the last day of February.
                now.add(Calendar.MONTH, -1);
                startDate = DateUtils2.formatDate(now.getTime());
                break;
            case 0:
            default:
                startDate = null;
                endDate = null;
                break;
        }
    }

    @Override
    public void onDismiss() {
        practiseTime.setChecked(false);
    }

    private void loadSnapshots(int aPage) {
        Call<ApiResponse<PageResult<UserExerciseDaily>>> call;

        // contextMode 1 queries other users' snapshots. Any other value queries the user's own.
        // Both ask for 20 items per page with the same filters.
        if(contextMode == 1){
            call = RetrofitClient
                    .getSettingsApi()
                    .getOtherUserSnapshots(aPage, 20, startDate, endDate, raceId);
        } else {
            call= RetrofitClient
                    .getCourseApi()
                    .getUserExerciseSnapshots(aPage, 20, startDate, endDate, raceId);
        }

        new SnapshotSearchCallback(this, this).execute(call);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {

        // TOP restarts from page 0. BOTTOM requests the page in pageIndex. Other directions are
        // ignored.
        switch ( direction ) {
            case TOP:
                reloadFirstPage();
                break;
            case BOTTOM:
                loadSnapshots(pageIndex);
        }
    }

    private void reloadFirstPage() {
        // Shows the spinner for reloads started from code as well: onCreate, a filter change and
        // the report event.
        refreshLayout.setRefreshing(true);
        pageIndex = 0;
        loadSnapshots(pageIndex);
    }
}
