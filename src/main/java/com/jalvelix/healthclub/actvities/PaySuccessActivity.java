/*
 * Shows the payment success layout with a dark status bar. ButterKnife.inject binds the button,
 * and IKnow only finishes the activity, returning to whatever screen lies below.
 */
package com.jalvelix.healthclub.actvities;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvelix.healthclub.R;

/**
 * Tells that a payment went through; "I know" closes it.
 */
public class PaySuccessActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.primary_dark);
        ButterKnife.inject(this);
    }

    @OnClick(R.id.btn_i_know)
    public void IKnow() {
        finish();
    }
}
