/*
 * Confirmation screen shown after a payment: start packs a type and an amount into the intent,
 * onCreate reads them back and puts the amount into a fixed message, and the confirm button either
 * opens the recent race's detail (type "create") or just closes the screen.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.util.RecentRaceStore;

public class InvitePaySuccessActivity extends BaseActivity {
    @InjectView(R.id.tv_add_money)
    TextView tvAddMoney;
    String type;

    double money;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_paysuccess;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableHomeAsUp();
        setStatusBarColor(R.color.primary_dark);
        ButterKnife.inject(this);
        type = getIntent().getStringExtra("type");
        // A missing extra yields 0.0, so the message then shows 0.00; %.2f rounds to two decimals,
        // e.g. 12.5 becomes 12.50.
        money = getIntent().getDoubleExtra("money", 0.0f);
        tvAddMoney.setText(String.format("3分钟后在“我”一栏的“钱包”当中可看到你已经冻结的锻炼基金%.2f元", money));
    }

    @OnClick(R.id.btn_sure)
    public void Sure() {
        // type must be non-null here; InviteStatementActivity passes "join", which skips the
        // detail screen and only finishes.
        if (type.equals("create")) {
            RaceDetailActivity.start(this, RecentRaceStore.getRecentRace());
        }
        finish();
    }

    public static void start(Context context, String type, double money) {
        final Intent intent = new Intent(context, InvitePaySuccessActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("money", money);
        context.startActivity(intent);
    }
}
