/*
 * Shows a paged list of account money records, filtered by money type and date range. Two radio
 * buttons in a header open one shared DropDownPopup. Picking an option stores its index, turns it
 * into the moneyType or startDate/endDate filter, and reloads from page 0. Each load sends the
 * current filters with a page size of 20 to getAccountLog and hands the call to
 * BalanceDetailCallback. Pulling the list down reloads from page 0; pulling it up requests the
 * page held in the page field.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.adapters.PractiseCreditAdapter;
import com.jalvelix.healthclub.adapters.beans.AdapterItem;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.MoneyRecord;
import com.jalvelix.healthclub.model.PageResult;
import com.jalvelix.healthclub.util.DateUtils2;
import com.jalvelix.healthclub.widget.DropDownPopup;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit.Call;

public class BalanceDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener, PopupWindow.OnDismissListener, SwipyRefreshLayout.OnRefreshListener {
    @InjectView(R.id.drop_down_header)
    RadioGroup dropDownHeader;
    @InjectView(R.id.balance_type)
    RadioButton balanceType;
    @InjectView(R.id.balance_time)
    RadioButton balanceTime;
    @InjectView(R.id.balance_list)
    ListView balanceList;
    @InjectView(R.id.refresh_layout)
    SwipyRefreshLayout refreshLayout;
    /**
     * A single popup instance serves both header buttons and is anchored to the whole header
     * group.
     */
    DropDownPopup dropDownPopup;
    /**
     * Index of the chosen time option; 0, the starting value, leaves both dates null.
     */
    private int timeSelection;
    /**
     * Index of the chosen type option; 0, the starting value, leaves moneyType null.
     */
    private int typeSelection;
    PractiseCreditAdapter creditAdapter;
    /**
     * Request filters sent with every load. All three start as null and go back to null when
     * option 0 is picked.
     */
    String moneyType;
    String startDate;
    String endDate;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BalanceDetailActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance_detail;
    }

    /**
     * Page number passed to the next request; reload sets it back to 0.
     */
    int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableHomeAsUp();
        ButterKnife.inject(this);
        // BOTH enables pulling from the top and from the bottom, which onRefresh maps to reload
        // and to loading the current page.
        refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        refreshLayout.setColorSchemeResources(R.color.primary_color);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setDistanceToTriggerSync(80);
        dropDownPopup = new DropDownPopup(this);
        dropDownPopup.setAnchorView(dropDownHeader);
        dropDownPopup.setOnItemClickListener(this);
        dropDownPopup.setOnDismissListener(this);
        dropDownPopup.setAnimationStyle(R.style.popup_anim_style);
        creditAdapter = new PractiseCreditAdapter(this, true);
        balanceList.setAdapter(creditAdapter);
        setStatusBarColor(R.color.primary_dark);
        // The first load runs with every filter null and page 0.
        reload();
    }

    @OnClick({R.id.balance_type, R.id.balance_time})
    public void showDropDown(View anchor) {
        int id = anchor.getId();
        // The option list and the pre-selected index are chosen by the tapped button's id, and
        // that id is also handed to show.
        dropDownPopup.show(dropDownData(id), dropDownSelection(id), id);
    }

    /**
     * Any id other than balance_time is treated as the type button, so the type options are the
     * fallback.
     */
    private int dropDownSelection(int id) {
        switch (id) {
            case R.id.balance_time:
                return timeSelection;
            default:
                return typeSelection;
        }
    }

    private List<AdapterItem> dropDownData(int id) {
        switch (id) {
            case R.id.balance_time:
                return createTimeOptions();
            default:
                return createTypeOptions();
        }
    }

    private static List<AdapterItem> createTypeOptions() {
        List<AdapterItem> data = new ArrayList<>();
        data.add(new AdapterItem(""));
        data.add(new AdapterItem(""));
        data.add(new AdapterItem(""));
        return data;
    }

    private static List<AdapterItem> createTimeOptions() {
        List<AdapterItem> data = new ArrayList<>();
        data.add(new AdapterItem(""));
        data.add(new AdapterItem(""));
        data.add(new AdapterItem(""));
        return data;
    }

    /**
     * position is the clicked row index. It is stored as the selection, so reopening the same
     * dropdown pre-selects that row.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The popup's getSelectedPosition value is matched against the balance_time view id; any
        // other value updates the type filter.
        int anchorId = dropDownPopup.getSelectedPosition();
        AdapterItem item = dropDownPopup.getSelectedItem();
        switch (anchorId) {
            case R.id.balance_time:
                timeSelection = position;
                if (item != null) {
                    balanceTime.setText(item.text);
                }
                updateDateRange(timeSelection);
                break;
            default:
                typeSelection = position;
                if (item != null) {
                    balanceType.setText(item.text);
                }
                updateMoneyType(typeSelection);
                break;
        }
        // Runs after the filter fields are updated so the new request reads them and starts again
        // from page 0.
        reload();
    }

    /**
     * Option 1 sets a range from one week before now up to now, and option 2 a range from one
     * calendar month back. The end uses formatDateTime while the start uses formatDate, so only
     * the end carries a time. Index 0, or any other index, clears both dates.
     */
    private void updateDateRange(int timeSelection) {
        Calendar now = Calendar.getInstance();
        now.setTime(new Date());
        switch (timeSelection) {
            case 1:
                endDate = DateUtils2.formatDateTime(now.getTime());
                // Adding -1 to WEEK_OF_MONTH moves the calendar back seven days.
                now.add(Calendar.WEEK_OF_MONTH, -1);
                startDate = DateUtils2.formatDate(now.getTime()) + "";
                Log.i("test", startDate + "                    " + endDate);
                break;
            case 2:
                endDate = DateUtils2.formatDateTime(now.getTime());
                now.add(Calendar.MONTH, -1);
                startDate = DateUtils2.formatDate(now.getTime()) + "";
                break;
            default:
                startDate = null;
                endDate = null;
                break;
        }
    }

    /**
     * Maps option 1 to USABLE_MONEY and option 2 to FROZEN_MONEY; 0 or any other index sets
     * moneyType to null.
     */
    private void updateMoneyType(int typeSelection) {
        switch (typeSelection) {
            case 1:
                moneyType = "USABLE_MONEY";
                break;
            case 2:
                moneyType = "FROZEN_MONEY";
                break;
            default:
                moneyType = null;
                break;
        }
    }

    /**
     * Unchecks both header buttons when the popup closes, so neither stays marked as active.
     */
    @Override
    public void onDismiss() {
        balanceTime.setChecked(false);
        balanceType.setChecked(false);
    }


    private void loadRecords(int pageNo) {
        // The page size is fixed at 20. The response goes to BalanceDetailCallback, which is given
        // this activity for both of its arguments.
        Call<ApiResponse<PageResult<MoneyRecord>>> call = RetrofitClient.getMainApi().getAccountLog(moneyType, pageNo, 20, startDate, endDate);
        new BalanceDetailCallback(this, this).execute(call);
    }

    private void reload() {
        this.page = 0;
        loadRecords(page);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // TOP restarts from page 0. BOTTOM requests the page currently stored in page and does not
        // change it here. Any other direction is ignored.
        switch (direction) {
            case TOP:
                reload();
                break;
            case BOTTOM:
                loadRecords(page);
                break;
        }
    }
}
