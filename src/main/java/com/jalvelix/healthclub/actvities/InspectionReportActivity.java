/*
 * Shows one health-test report across paged tabs. start serialises the report to JSON in the
 * "healthTest" extra, and onCreate parses it back, falling back to an empty report. Check changes
 * on the main bar RadioGroup go to ReportTypeCheckListener, which receives this activity.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.model.InspectionReport;
import com.jalvelix.healthclub.util.GsonUtils;
import com.jalvelix.healthclub.widget.NonScrollableViewPager;

public class InspectionReportActivity extends BaseActivity {

    @InjectView(R.id.main_bar_container)
    RadioGroup mMainBar;
    @InjectView(R.id.content)
    NonScrollableViewPager mViewPager;
    SuggestionPagerAdapter pagerAdapter;
    InspectionReport healthTest;
    int pendingTab;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_inspection_report;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableHomeAsUp();
        setStatusBarColor(R.color.primary_dark);
        // Must run before mViewPager and mMainBar are used below.
        ButterKnife.inject(this);
        pagerAdapter = new SuggestionPagerAdapter(this, getSupportFragmentManager());
        // Keeps up to five pages on each side of the current one alive, so switching tabs does not
        // rebuild their fragments.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setAdapter(pagerAdapter);
        String json = getIntent().getStringExtra("healthTest");
        // A missing extra, or JSON that parses to null, leaves healthTest as an empty
        // InspectionReport rather than null.
        if (json != null) {
            healthTest = GsonUtils.fromJson3(json, InspectionReport.class);
        }
        if (healthTest == null) {
            healthTest = new InspectionReport();
        }
        mMainBar.setOnCheckedChangeListener(new ReportTypeCheckListener(this));
    }

    public static void start(Context context, InspectionReport healthTest) {
        Intent intent = new Intent(context, InspectionReportActivity.class);
        intent.putExtra("healthTest", GsonUtils.toJson2(healthTest));
        context.startActivity(intent);
    }

}
