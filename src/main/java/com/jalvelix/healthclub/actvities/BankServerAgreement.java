/*
 * Displays a static agreement screen from its layout, with a black status bar and an up button;
 * start launches it from another BaseActivity.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.jalvelix.healthclub.R;

public class BankServerAgreement extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_server_agreement;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.black);
        enableHomeAsUp();
        ButterKnife.inject(this);
    }

    /**
     * Takes a BaseActivity rather than any Context, so only screens built on that base can open
     * it.
     */
    public static void start(BaseActivity activity) {
        activity.startActivity(new Intent(activity,BankServerAgreement.class));
    }
}
