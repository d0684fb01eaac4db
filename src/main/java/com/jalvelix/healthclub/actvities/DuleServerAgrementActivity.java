/*
 * Displays a fixed layout with home-as-up enabled and the primary dark status bar colour; it binds
 * no views and reads no extras, so start needs only a Context.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalvelix.healthclub.R;

public class DuleServerAgrementActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, DuleServerAgrementActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_dule_server_agerement;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableHomeAsUp();
        setStatusBarColor(R.color.primary_dark);
    }
}
