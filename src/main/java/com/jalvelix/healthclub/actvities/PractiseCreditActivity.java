/*
 * Shows the user's credit total above a paged credit log. onCreate injects the views, sets up a
 * refresh layout that can be pulled from both ends, attaches the adapter and calls refresh. A pull
 * from the top reloads the summary and the first page, and a pull from the bottom loads the page
 * at the current offset. Responses go to PractiseCreditCallback and PractiseCreditRecordCallback,
 * each built with this activity.
 */
package com.jalvelix.healthclub.actvities;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.adapters.PractiseCreditAdapter;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.CreditRecord;
import com.jalvelix.healthclub.model.PageResult;
import com.jalvelix.healthclub.model.UserCredits;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import retrofit.Call;

public class PractiseCreditActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener {
    @InjectView(R.id.practise_credit)
    TextView practiseCredit;

    @InjectView(R.id.refresh_layout)
    SwipyRefreshLayout refreshLayout;

    @InjectView(R.id.credit_list)
    ListView creditList;
    PractiseCreditAdapter creditAdapter;
    /**
     * In this class only refresh assigns offset, setting it to 0 before the first load; a bottom
     * pull loads from its current value.
     */
    int offset = 20;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_practise_credit ;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableHomeAsUp();
        // Injection must come before refreshLayout and creditList are configured.
        ButterKnife.inject(this);
        setStatusBarColor(R.color.primary_dark);

        refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        refreshLayout.setColorSchemeResources(R.color.primary_color);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setDistanceToTriggerSync(80);

        creditAdapter = new PractiseCreditAdapter(this,false);
        creditList.setAdapter(creditAdapter);
        refresh();
    }

    public void refresh() {
        loadCreditSummary();
        // Reset before loading so a top pull always fetches the first page.
        offset = 0;
        loadCredits(offset);
    }

    private void loadCreditSummary() {
        Call<ApiResponse<UserCredits>> call = RetrofitClient.getMainApi().getCredits();
        new PractiseCreditCallback(this, this).execute(call);
    }

    private void loadCredits(int offset) {
        // Fixed page size of 20, with both remaining filters passed as null.
        Call<ApiResponse<PageResult<CreditRecord>>> call = RetrofitClient.getMainApi().getCreditsLog(offset, 20, null, null);
        new PractiseCreditRecordCallback(this, this).execute(call);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Only TOP and BOTTOM are handled; any other direction does nothing.
        switch (direction) {

            case TOP:
                refresh();
                break;
            case BOTTOM:
                loadCredits(offset);

                break;
        }

    }
}
