/*
 * Shows withdrawal records in pages of 20. Each load asks the exercise API for a page starting at
 * offset and passes the call to WithdrawalListTask along with this activity. offset starts at 0,
 * so the first load in onCreate fetches the first page.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.adapters.RetrieveRecordAdapter;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.PageResult;
import com.jalvelix.healthclub.model.RetrieveRecord;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import retrofit.Call;

/**
 * Past withdrawals, 20 a page: pulling down reloads, pulling up loads the next page.
 */
public class RecordWithdrawalActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener {
    SwipyRefreshLayout refreshLayout;
    RetrieveRecordAdapter adapter;
    int offset;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RecordWithdrawalActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record_withdrawal;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableHomeAsUp();
        setStatusBarColor(R.color.primary_dark);
        refreshLayout = (SwipyRefreshLayout) findViewById(R.id.refresh_layout);
        // BOTH enables pulling in either direction, and each pull reaches onRefresh.
        refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        refreshLayout.setOnRefreshListener(this);
        adapter = new RetrieveRecordAdapter(this);
        ((ListView) findViewById(R.id.record_list)).setAdapter(adapter);
        load();
    }

    private void load() {
        Call<ApiResponse<PageResult<RetrieveRecord>>> call = RetrofitClient.getExerciseApi().listRetrieve(offset, 20);
        new WithdrawalListTask(this, this).execute(call);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // A pull-down resets offset to 0 for a full reload; a pull-up keeps it, so the request
        // continues from the current offset.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            offset = 0;
        }
        load();
    }
}
