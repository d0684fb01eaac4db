/*
 * Shows the VIP screen from activity_vip and makes itself the only entry of activityStack when
 * created. It offers two ways on: the back-home button opens InspectionReportActivity and closes
 * this screen, while the server image opens WhatIsServerActivity on top of it.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvelix.healthclub.R;

public class VipActivity extends BaseActivity {



    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarColor(R.color.primary_dark);

        enableHomeAsUp();

        ButterKnife.inject(this);

        activityStack.clear();
        activityStack.add(this);

    }

    public static void start(Context context){
        Intent intent = new Intent(context,VipActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.btn_back_home)
    public void backHome() {

        // Passes null as the second argument, then finishes, so pressing back from the report does
        // not return to this screen.
        InspectionReportActivity.start(this,null);
        finish();
    }

    @OnClick(R.id.iv_vip_server)
    public void serverDesc() {
        WhatIsServerActivity.start(this,true);
    }

}
