/*
 * Screen built from the statistics layout whose options menu offers a history entry. Choosing it
 * opens CommonWebActivity on a web page built for the current user, with a fixed title, and every
 * item is still passed to the base class afterwards.
 */
package com.jalvelix.healthclub.actvities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.util.UserSession;

public class StatisticsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statistics;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.primary_dark);
        ButterKnife.inject(this);
        enableHomeAsUp();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_statistics, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_history:
                // The user id is read from UserSession at tap time and appended as a query
                // parameter, so the page is for whoever is logged in then.
                CommonWebActivity.start(this, "http://api.service.example/v1/user/fitness?userId="
                        + UserSession.getCurrentUserId(), "历史数据");
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
