/*
 * The start helper passes a button label, an exchange flag and a source string as extras. onCreate
 * copies the label onto btnPayServer and keeps the flag in exchange. payServer chooses between
 * sending the exchange request and closing the screen, and the VIP image opens
 * WhatIsServerActivity.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.util.UserSession;

import retrofit.Call;

/**
 * The service coupon: from the lottery page a user with enough credits exchanges it for the VIP service
 * (createVip); otherwise the button (labelled by the caller) just leaves.
 */
public class CashCouponActivity extends BaseActivity {
    /** Credits the exchange takes. */
    static final int EXCHANGE_CREDITS = 240;
    @InjectView(R.id.btn_pay_server)
    Button btnPayServer;
    boolean exchange;

    public static void start(Context context, String btnText, boolean exchange, String source) {
        Intent intent = new Intent(context, CashCouponActivity.class);
        intent.putExtra("BTN_TEXT", btnText);
        intent.putExtra("EXCHANGE", exchange);
        intent.putExtra("SOURCE", source);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_coupon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableHomeAsUp();
        setStatusBarColor(R.color.primary_dark);
        ButterKnife.inject(this);
        btnPayServer.setText(getIntent().getStringExtra("BTN_TEXT"));
        exchange = getIntent().getBooleanExtra("EXCHANGE", false);
    }

    @OnClick(R.id.btn_pay_server)
    public void payServer() {
        // Both conditions must hold: with exchange false the screen simply closes, whatever the
        // balance. Credits are compared as a double, so 240 exchanges and 239.5 finishes.
        // getCurrentUser must return a user, because its credits are read without a null check.
        if (exchange && UserSession.getCurrentUser().getCredits().doubleValue() >= EXCHANGE_CREDITS) {
            Call<ApiResponse<Void>> call = RetrofitClient.getMainApi().createVip();
            new ExchangeTask(this, this, "正在兑换...").execute(call);
        } else {
            finish();
        }
    }

    @OnClick(R.id.iv_vip_server)
    public void vipServer() {
        WhatIsServerActivity.start(this, true);
    }
}
